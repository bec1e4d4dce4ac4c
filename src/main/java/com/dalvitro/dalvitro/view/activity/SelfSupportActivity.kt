/*
 * Shows a list of self-help support questions loaded from the API, plus a button that goes
 * straight to contacting support. onCreate wires the back and contact buttons, then requests the
 * questions. QuestionSubscriber builds a QuestionAdapter from the result, or shows a snackbar on
 * network or server errors. Tapping a row opens SelfAnswerActivity with that question's text and
 * answer. The contact button forwards the optional order that navigator stored under the "order"
 * key to ContactSupportActivity.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemSelfQuestionBinding
import com.garrivan.domain.entity.OrderHistoryEntity
import com.garrivan.domain.entity.SelfContactQuestion
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import kotlinx.android.synthetic.main.activity_self_support.*
import java.io.Serializable

class SelfSupportActivity : RxActivity<List<SelfContactQuestion>>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_self_support)
        tv_title.text = getString(R.string.contact_support)
        initEvent()
        initData()
    }

    private fun initEvent() {
        ib_back.setOnClickListener {
            finish()
        }
        bt_contact.setOnClickListener {
            enterContactSupportPage()
        }
    }

    private fun enterContactSupportPage() {
        // The extra is null when navigator was given a null order, so the cast is skipped and null
        // is passed on to ContactSupportActivity.
        val order = if (intent.getSerializableExtra("order") == null) null else intent.getSerializableExtra("order") as OrderHistoryEntity
        startActivity(ContactSupportActivity.navigator(this, order))
    }

    private fun initData() {
        var observable = getApplicationComponent().api().selfQuestions()
        // execute comes from RxActivity, and its outcome is delivered to QuestionSubscriber.
        execute(QuestionSubscriber(), observable)
    }

    private inner class QuestionSubscriber : BaseObserver<List<SelfContactQuestion>>(){
        override fun onHandleSuccess(result: List<SelfContactQuestion>?) {
            // A null result still yields a valid adapter, because getItemCount then reports zero
            // rows.
            val questionAdapter = QuestionAdapter(result)
            rcv_question.adapter = questionAdapter
            rcv_question.layoutManager = LinearLayoutManager(this@SelfSupportActivity)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
        }

    }

    class QuestionAdapter(private var questions: List<SelfContactQuestion>?) : RecyclerView.Adapter<QuestionAdapter.ItemViewHolder>() {

        /**
         * Captured from the parent in onCreateViewHolder and later used by enterAnswerPage. A row
         * can only be clicked after a holder exists, so it is set by then.
         */
        private var context: Context? = null

        override fun getItemCount(): Int {
            return questions?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ItemViewHolder {
            context = parent.context
            return ItemViewHolder(ItemSelfQuestionBinding.inflate(LayoutInflater.from(context), parent, false))
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // getItemCount returns 0 when questions is null, so this is only reached with a
            // non-null list.
            holder.bind(questions!![position])
        }

        inner class ItemViewHolder(var binding: ItemSelfQuestionBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(question: SelfContactQuestion) {
                binding.question = question
                // The listener is replaced on every bind, so a recycled holder opens the question
                // it currently shows.
                binding.root.setOnClickListener {
                    enterAnswerPage(question)
                }
                // Applies the binding immediately rather than on the next frame, so the row shows
                // the new question before it is drawn.
                binding.executePendingBindings()
            }
        }

        internal fun enterAnswerPage(question: SelfContactQuestion) {
            val intent = SelfAnswerActivity.navigator(context!!, question.question!!, question.answer!!)
            context?.startActivity(intent)
        }
    }

    companion object {

        fun navigator(context: Context, orderEntity: OrderHistoryEntity?): Intent {
            val intent = Intent(context, SelfSupportActivity::class.java)
            // The cast selects the Serializable overload of putExtra. A null order is stored as a
            // null extra, which is read back as null in enterContactSupportPage.
            intent.putExtra("order", orderEntity as Serializable?)
            return intent
        }
    }
}

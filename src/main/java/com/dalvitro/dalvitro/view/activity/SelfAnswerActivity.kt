/*
 * Shows a support question and its HTML-formatted answer, both read from Intent extras that
 * navigator fills in. Links tapped in the answer go to DeepLinkUtils instead of being opened the
 * default way.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.TextViewLinkHandler
import kotlinx.android.synthetic.main.activity_self_answer.*

class SelfAnswerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_self_answer)
        ib_back.setOnClickListener {
            finish()
        }

        tv_title.text = getString(R.string.contact_support)

        val question = intent.getStringExtra("question")
        val answer = intent.getStringExtra("answer")

        tv_question.text = question
        // Converting the markup into spanned text creates the link spans that the movement method
        // below detects.
        tv_answer.text = Html.fromHtml(answer)

        // The movement method makes the links clickable and passes each tapped url, with this
        // activity as context, to the deep-link handler.
        tv_answer.movementMethod = object : TextViewLinkHandler() {
            override fun onLinkClick(url: String?) {
                DeepLinkUtils.getInstance().deepLink(this@SelfAnswerActivity, url)
            }
        }
    }

    companion object {
        /**
         * The keys "question" and "answer" must match the ones onCreate reads.
         */
        fun navigator(context: Context, question: String, answer: String): Intent {
            val intent = Intent(context, SelfAnswerActivity::class.java)
            intent.putExtra("question", question)
            intent.putExtra("answer", answer)
            return intent
        }
    }
}

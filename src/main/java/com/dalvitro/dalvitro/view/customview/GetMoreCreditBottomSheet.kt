/*
 * Shows a bottom sheet of credit offers built from a JSON message stored in the session under
 * "M1140", plus three fixed rows that open the main, cart or suggestion screen. Android calls
 * onCreateView to inflate the layout, then onViewCreated, which runs initEvent. initEvent fills
 * listCredits, attaches the inner adapter and wires the rows. The adapter holds no copy and reads
 * listCredits by position. Every action that starts a screen also dismisses the sheet.
 */
package com.dalvitro.dalvitro.view.customview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.viewmodule.CredivtModle
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.MainActivity
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity
import com.dalvitro.dalvitro.view.activity.SuggestionActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GetMoreCreditBottomSheet : BottomSheetDialogFragment() {
    /**
     * Backing data shared with GridViewAdapter; it is filled in initEvent before the adapter is
     * attached, so the grid reflects whatever this list holds.
     */
    var listCredits: MutableList<CredivtModle> = mutableListOf()
    /**
     * Assigned only in initEvent, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gridViewAdapter: GridViewAdapter

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_get_credit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after the view exists because initEvent looks up children through
        // requireView().
        initEvent()
    }

    private fun initEvent() {
        // With no entity under this key the list is left untouched (empty on first show), so the
        // grid is blank but the three rows still work.
        val messageEntity = BaseApplication.mSession.allMessages["M1140"]
        if (messageEntity != null) {
            // Cleared first so running initEvent again does not append duplicates.
            listCredits.clear()
            val messageResult = messageEntity.message
            try {
            // Expects {"result":[{"id","message","imageUrl","href"}, ...]}; getJSONArray and
            // getString throw JSONException when a key is missing.
            val messageJson = JSONObject(messageResult)
            val result: JSONArray = messageJson.getJSONArray("result")
            val length: Int = result.length()
            for (i in 0 until length) {
                val itemObj: JSONObject = result.getJSONObject(i)
                val modle: CredivtModle = CredivtModle()
                modle.id = itemObj.getString("id")
                modle.message = itemObj.getString("message")
                modle.imageUrl = itemObj.getString("imageUrl")
                modle.href = itemObj.getString("href")
                listCredits.add(modle)
            }
            } catch (e: JSONException) {
                // Any parse failure empties the whole list, so earlier good entries are dropped
                // too: if entry 3 of 5 lacks "href", the grid shows 0 items, not 2.
                listCredits.clear()
            }
        }

        // Built after the list is filled; getCount reads listCredits.size directly.
        gridViewAdapter = GridViewAdapter()
        val grid: GridView = requireView().findViewById(R.id.grid_view)
        grid.setAdapter(gridViewAdapter)
        requireView().findViewById<RelativeLayout>(R.id.rl_share).setOnClickListener {
            enterMainPage()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_purchase).setOnClickListener {
            startActivity(Intent(context, ShoppingCartActivity::class.java))
            // dismissAllowingStateLoss avoids the IllegalStateException that dismiss would throw
            // if the fragment's state had already been saved.
            dismissAllowingStateLoss()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_suggestion).setOnClickListener {
            startActivity(Intent(context, SuggestionActivity::class.java))
            dismissAllowingStateLoss()
        }
    }

    /**
     * Opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which finishes activities above an existing
     * MainActivity instead of stacking a new one, and passes tabId 0.
     */
    private fun enterMainPage() {
        var intent = Intent(this@GetMoreCreditBottomSheet.context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("tabId", 0)
        startActivity(intent)
        dismissAllowingStateLoss()
    }

    inner class GridViewAdapter : BaseAdapter() {
        override fun getItem(position: Int): Any {
            return listCredits[position]
        }

        override fun getCount(): Int {
            return listCredits.size
        }

        override fun getItemId(position: Int): Long {
            // The position doubles as the id, so ids are not stable if the list changes.
            return position.toLong()
        }

        /**
         * Uses the view-holder pattern: inflate and look up children once per new row, then reuse
         * them on recycled rows.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holdView: HoldView
            var convertView: View? = convertView
            // A null convertView means no recycled row is available; the holder is stored in the
            // tag for later reuse.
            if (convertView == null) {
                holdView = HoldView()
                convertView =
                        LayoutInflater.from(this@GetMoreCreditBottomSheet.context).inflate(R.layout.item_credic_view, null)
                holdView.iv_post_style = convertView!!.findViewById(R.id.iv_post_style)
                holdView.tv_post_style_name = convertView.findViewById(R.id.tv_post_style_name)
                holdView.tv_credit_number = convertView.findViewById(R.id.tv_credit_number)
                holdView.rl_post_style = convertView.findViewById(R.id.rl_post_style)
                convertView.tag = holdView
            } else {
                // A recycled row already carries its holder, so no findViewById calls are
                // repeated.
                holdView = convertView.getTag() as HoldView
            }
            // Binding runs on every call because a recycled row may still show another position's
            // data.
            val modle = listCredits[position]
            holdView.tv_post_style_name!!.text = modle.message
            holdView.tv_credit_number!!.text = modle.href
            // Calling into() on an ImageView that Glide already loaded into cancels the earlier
            // request, so a recycled row does not show a stale image.
            Glide.with(context!!).load(modle.imageUrl).into(holdView.iv_post_style!!)
            // Routes the tap by the credit item's id
            holdView.iv_post_style!!.setOnClickListener(object : View.OnClickListener {
                // The listener is replaced on each bind and captures this position's modle. Only
                // ids M002, M004 and M005 start a screen and dismiss; any other id leaves the
                // sheet open.
                override fun onClick(v: View) {
                    if (modle.id == "M001") {

                    }
                    if (modle.id == "M002") {
                        // Same navigation as enterMainPage.
                        var intent = Intent(this@GetMoreCreditBottomSheet.context, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("tabId", 0)
                        startActivity(intent)
                        dismissAllowingStateLoss()
                    }
                    if (modle.id == "M003") {

                    }
                    if (modle.id == "M004") {
                        startActivity(Intent(context, ShoppingCartActivity::class.java))
                        dismissAllowingStateLoss()
                    }
                    if (modle.id == "M005") {
                        startActivity(Intent(context, SuggestionActivity::class.java))
                        dismissAllowingStateLoss()
                    }
                }

            })
            return convertView
        }

        /**
         * Caches one row's child views so getView can rebind without lookups.
         */
        inner class HoldView {
            var iv_post_style: ImageView? = null
            var tv_post_style_name: TextView? = null
            var rl_post_style: RelativeLayout? = null
            var tv_credit_number: TextView? = null
        }
    }
}

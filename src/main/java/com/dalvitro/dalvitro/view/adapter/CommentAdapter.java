/*
 * The adapter reads the list it was given in place, so a caller changes the rows by editing that
 * list and notifying the adapter. Rows are recycled through a HoldView stored as the view's tag,
 * and every field is set on each bind.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.ShowingComment;

import java.util.List;

/**
 * Comments on a showing, one row each: the commenter's name, the text and the date as the server
 * sent it.
 */
public class CommentAdapter extends BaseAdapter {

    Context mContext;
    List<ShowingComment> list;

    public CommentAdapter(Context context, List<ShowingComment> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids do not stay with a comment when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View contentView, ViewGroup viewGroup) {
        HoldView holdView;
        if (contentView == null) {
            holdView = new HoldView();
            contentView = LayoutInflater.from(mContext).inflate(R.layout.item_comment, viewGroup, false);
            holdView.tv_name = contentView.findViewById(R.id.tv_name);
            holdView.tv_comment = contentView.findViewById(R.id.tv_comment);
            holdView.tv_date = contentView.findViewById(R.id.tv_date);
            contentView.setTag(holdView);
        } else {
            // A recycled row reuses its HoldView from the tag instead of finding its views again.
            holdView = (HoldView) contentView.getTag();
        }
        ShowingComment comment = list.get(i);
        // A comment without customerName gets an empty name, so a recycled row never shows the
        // previous commenter's name.
        holdView.tv_name.setText(comment.customerName == null ? "" : comment.customerName.getName());
        holdView.tv_comment.setText(comment.comments);
        // createDate is shown as given, with no parsing or formatting.
        holdView.tv_date.setText(comment.createDate);
        return contentView;
    }

    class HoldView {
        TextView tv_name;
        TextView tv_comment;
        TextView tv_date;
    }
}

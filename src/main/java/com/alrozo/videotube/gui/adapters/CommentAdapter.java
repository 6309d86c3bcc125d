/*
 * Binds a list of Comment objects to rows that show the author, the update time, the text and an
 * avatar. getView creates a CommentItemView and caches its children in a CommentViewHolder stored
 * as the tag. Both are reused when the list recycles a row. Avatars load through the inherited
 * imageLoader's comment-image method; otherwise a default avatar drawable is set.
 */
package com.alrozo.videotube.gui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.BaseVideoAdapter;
import com.alrozo.videotube.model.Comment;

import java.util.List;

public class CommentAdapter extends BaseVideoAdapter {

	private Context context;
	private List<Comment> comments;

	/**
	 * Stores the list by reference, and this adapter has no setter to replace it.
	 */
	public CommentAdapter(Context context, List<Comment> comments) {
		super(context);
		this.context = context;
		this.comments = comments;
	}


	@Override
	public int getCount() {
		// A null list and an empty list both yield zero rows.
		return (comments != null && !comments.isEmpty()) ? comments.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Assumes a non-null list and a position below getCount().
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CommentViewHolder holder;
		CommentItemView commentItem;
		
		if (view == null) {
			commentItem = new CommentItemView(context);
			holder = new CommentViewHolder();
			holder.avatarImage = (ImageView) commentItem.findViewById(R.id.avatarUrlImg);
			holder.userName = (TextView) commentItem.findViewById(R.id.userTxt);
			holder.commentTime = (TextView) commentItem.findViewById(R.id.commentTimeTxt);
			holder.commentDetail = (TextView) commentItem.findViewById(R.id.commentDetailTxt);
			commentItem.setTag(holder);
		} else {
			// A recycled view must be a CommentItemView from this adapter, since its tag is cast
			// back to CommentViewHolder.
			commentItem = (CommentItemView) view;
			holder = (CommentViewHolder) commentItem.getTag();
		}

		Comment comment = comments.get(position);
		holder.userName.setText(comment.getAuthor());
		// The update time is shown as the string the model returns, with no formatting here.
		holder.commentTime.setText(comment.getUpdatedAt());
		holder.commentDetail.setText(comment.getText());

		// The avatar loads only when the avatar URL is non-empty; otherwise the default avatar
		// is shown. A null value there would throw.
		if (imageLoader != null && !comment.getAvatarUrl().equalsIgnoreCase("")) {
			imageLoader.displayCommentImage(comment.getAvatarUrl(), holder.avatarImage);
		} else {
			holder.avatarImage.setImageResource(R.drawable.avatar_defaut_comment);
		}

		// Refreshed on every bind so that the stored position matches the comment shown.
		commentItem.setPosition(position);
		return commentItem;
	}

}

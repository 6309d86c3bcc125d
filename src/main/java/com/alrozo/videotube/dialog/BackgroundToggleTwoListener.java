package com.alrozo.videotube.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.model.SongDetails;
import com.alrozo.videotube.database.DatabaseManager;

/**
 * Toggles the item's like level between 2 and 0 and updates both images.
 */
class BackgroundToggleTwoListener implements View.OnClickListener {
	private final Context context;
	private final ImageView clickedImage;
	private final ImageView otherImage;
	private final SongDetails item;

    BackgroundToggleTwoListener(SongDetails item, ImageView clickedImage, ImageView otherImage, Context context) {
		this.item=item;
		this.clickedImage=clickedImage;
		this.otherImage=otherImage;
		this.context=context;
	}
    
    @Override
    public void onClick(View v) {
        // Items with an empty title are ignored.
        if (!item.getSongTitle().equals("")) {
            // Any like level other than 2, including 1, becomes 2; only a like level of exactly 2 goes back to
            // 0.
            if (item.getLevelLike() != 2) {
                item.setLevelLike(2);
                this.clickedImage.setBackgroundResource(R.drawable.u0n2n9om23wk9vqnrcsex4df_19bvvikosma2bqfq);
            }
            else {
                item.setLevelLike(0);
                this.clickedImage.setBackgroundResource(R.drawable.y1_3chch2glmk9m12wawxrhysn9btc7wxqbv0xlnc);
            }
            // The other image is reset on both branches.
            this.otherImage.setBackgroundResource(R.drawable.w892au261e_mmxethrzpl0khs9mrdkm8wm_oxppk5);
            // The database call runs after the like level change, so it receives the updated item.
            DatabaseManager.getInstance(this.context).updateVideo(item);
        }
    }
}

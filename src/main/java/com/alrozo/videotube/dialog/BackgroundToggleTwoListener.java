package com.alrozo.videotube.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.model.SongDetails;
import com.alrozo.videotube.database.DatabaseManager;

/**
 * Toggles the item's rank between 2 and 0 and updates both images.
 */
class BackgroundToggleTwoListener  implements View.OnClickListener {
	private final Context context;
	private final ImageView imgOne;
	private final ImageView imgTwo;
	private final SongDetails item;

    BackgroundToggleTwoListener(SongDetails item, ImageView imgOne, ImageView imgTwo, Context context) {
		this.item=item;
		this.imgOne=imgOne;
		this.imgTwo=imgTwo;
		this.context=context;
	}
    
    @Override
    public void onClick(View v) {
        // Items with an empty title are ignored.
        if (!item.getSongTitle().equals("")) {
            // Any rank other than 2, including 1, becomes 2; only a rank of exactly 2 goes back to
            // 0.
            if (item.getLevelLike() != 2) {
                item.setLevelLike(2);
                this.imgOne.setBackgroundResource(R.drawable.u0n2n9om23wk9vqnrcsex4df_19bvvikosma2bqfq);
            }
            else {
                item.setLevelLike(0);
                this.imgOne.setBackgroundResource(R.drawable.y1_3chch2glmk9m12wawxrhysn9btc7wxqbv0xlnc);
            }
            // The second image is reset on both branches.
            this.imgTwo.setBackgroundResource(R.drawable.w892au261e_mmxethrzpl0khs9mrdkm8wm_oxppk5);
            // The database call runs after the rank change, so it receives the updated item.
            DatabaseManager.getInstance(this.context).updateVideo(item);
        }
    }
}

/*
 * Adds nothing to DaoBase beyond a constructor that forwards the context.
 */
package com.alrozo.videotube.database;

import android.content.Context;

public class FavoriteDao extends DaoBase {

    public FavoriteDao(Context context) {
	super(context);
    }
}

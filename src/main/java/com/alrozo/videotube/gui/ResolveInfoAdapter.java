/*
 * Shows ResolveInfo entries as rows, each holding the owning application's label and icon loaded
 * through the package manager.
 */
package com.alrozo.videotube.gui;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrozo.videotube.R;

public class ResolveInfoAdapter extends ArrayAdapter
{
	Context context; 
	int layoutResourceId;    
	/**
	 * getView casts each element to ResolveInfo, so every entry must be one.
	 */
	Object data[] = null;
    
    public ResolveInfoAdapter(Context context, int layoutResourceId, Object[] data)
	{
		super(context, layoutResourceId, data);
		this.context = context;
		this.data = data;
		this.layoutResourceId = layoutResourceId;
    }
	
    @Override
	public View getView(int position, View convertView, ViewGroup parent)
    {
        // Each call inflates a fresh row from layoutResourceId, which must contain views with the
        // IDs name and logo.
        View row = LayoutInflater.from(context).inflate(layoutResourceId, null);
    
        TextView name_text=(TextView)row.findViewById(R.id.name);            
        // The label and the icon come from the application that holds the activity, not from the
        // activity itself.
        name_text.setText(((ResolveInfo)data[position]).activityInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());

        ImageView logo_view=(ImageView)row.findViewById(R.id.logo);
        logo_view.setImageDrawable(((ResolveInfo)data[position]).activityInfo.applicationInfo.loadIcon(context.getPackageManager()));
        
        return row;
    }
}

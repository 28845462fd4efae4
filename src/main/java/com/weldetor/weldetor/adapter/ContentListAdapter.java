/*
 * Binds a list of ContentDataModel items to RecyclerView rows, using a large layout at positions
 * divisible by ten and a smaller one elsewhere. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching layout and hands the adapter's current click listener to the new
 * ViewHolder, and onBindViewHolder fills the title, subtitle and thumbnail from the item at that
 * position. A tap goes from the row view to ViewHolder.onClick and then to the listener, along
 * with the row's layout position. The constructor keeps a reference to the given list, and
 * getItemCount reports its size.
 */
package com.weldetor.weldetor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetor.weldetor.R;
import com.weldetor.weldetor.model.ContentDataModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ContentListAdapter extends RecyclerView.Adapter<ContentListAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<ContentDataModel> mDataList;
    private ListItemClickListener listItemClickListener;

    private final int ITEM_TYPE_A = 0, ITEM_TYPE_B = 1;

    public ContentListAdapter(Context context, ArrayList<ContentDataModel> dataList) {

        mContext = context;
        mDataList = dataList;
    }


    /**
     * Positions 0, 10 and 20 give ITEM_TYPE_A, while positions 1 to 9 and 11 give ITEM_TYPE_B.
     */
    @Override
    public int getItemViewType(int position) {
        // Every tenth item (and the first) uses the large layout
        if (position == 0 || position % 10 == 0)
            return ITEM_TYPE_A;
        else
            return ITEM_TYPE_B;
    }



    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView txtVwTitle;
        private TextView txtVwSubTitle;
        private ImageView ivItmImg;

        /**
         * Copied from the adapter when the holder is built, so a later setOnItemClickListener call
         * does not reach holders that already exist.
         */
        private ListItemClickListener listItemClickListener;

        public ViewHolder(View itemView, int viewType, ListItemClickListener listItemClickListener) {
            super(itemView);

            this.listItemClickListener = listItemClickListener;


            txtVwTitle = (TextView)itemView.findViewById(R.id.txtVwTitle);
            txtVwSubTitle = (TextView)itemView.findViewById(R.id.txtVwSubTitle);
            ivItmImg = (ImageView) itemView.findViewById(R.id.imageView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored.
            if(listItemClickListener != null)
            {
                // getLayoutPosition is the row's place in the latest layout, which is the index
                // into the adapter's list.
                listItemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        ViewHolder viewHolder =null;
        View view = null;
        switch (type) {
            case ITEM_TYPE_A:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contentlist_a, parent, false);
                viewHolder = new ViewHolder(view, type, listItemClickListener);
                break;
            case ITEM_TYPE_B:
            // Any type other than ITEM_TYPE_A falls through to the small layout, so a holder is
            // built for every type.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contentlist_b, parent, false);
                viewHolder = new ViewHolder(view, type, listItemClickListener);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        String title = mDataList.get(position).getTitle();
        String subTitle = mDataList.get(position).getSubtitle();
        String imagelinkThumb = mDataList.get(position).getContentThumbnailImage();

        if(title == null){
            title = "";
        }

        // A missing or empty subtitle is replaced by the item's excerpt, so the second line still
        // shows text when one exists.
        if(subTitle == null || subTitle.isEmpty()){
            subTitle = mDataList.get(position).getmExcerpt();
        }

        holder.txtVwTitle.setText(title);
        holder.txtVwSubTitle.setText(subTitle);

        // The placeholder shows while the thumbnail loads and again if loading fails. A thrown
        // exception is only logged, so one bad image does not stop the rest of the bind.
        try {
            Glide.with(mContext)
                    .load(imagelinkThumb)
                    .centerCrop()
                    .placeholder(R.drawable.ic_default_background)
                    .error(R.drawable.ic_default_background)
                    .crossFade()
                    .into(holder.ivItmImg);
        }catch (Exception ex) {
            Log.d("test", "icon excep: " + ex.toString());
        }
    }

    public interface ListItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Set this before any rows are created, because each holder captures the listener in
     * onCreateViewHolder.
     */
    public void setOnItemClickListener(ListItemClickListener onItemClickListener){
        listItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {

        return mDataList.size();
    }
}

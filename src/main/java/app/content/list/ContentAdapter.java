/*
 * Shows each ContentItem's title in a RecyclerView row. Tapping a row opens VMateContentReadernew,
 * passing the row position, title and subtitle as extras. The items field is the caller's list
 * itself, not a copy.
 */
package app.content.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.vmatestatusapp.Joshmodelclass.MainMainActivityoneJosh;
import com.talrilix.vmatestatusapp.Joshmodelclass.VMateContentReadernew;
import com.talrilix.vmatestatusapp.R;

import java.util.ArrayList;

public class ContentAdapter extends RecyclerView.Adapter{

    public ArrayList<ContentItem> items = new ArrayList<ContentItem>();
    public Context context;

    public ContentAdapter(ArrayList<ContentItem> items, Context context){
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position){
        // The cast holds because onCreateViewHolder only ever creates TitleViewHolder instances.
        TitleViewHolder titleViewHolder = (TitleViewHolder)holder;
        titleViewHolder.titleView.setText(items.get(position).title);

        titleViewHolder.rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // context must be an Activity, or this cast throws ClassCastException when the row
                // is tapped; the Intent is then started through the static activityContext of
                // MainMainActivityoneJosh rather than through context.
                Intent i = new Intent( (Activity)context , VMateContentReadernew.class);

                Bundle b = new Bundle();
                // position is the value captured when the row was bound; the "title2" key carries
                // the item's subtitle, not a second title.
                b.putInt("index", position);
                b.putString("title", items.get(position).title);
                b.putString("title2", items.get(position).subtitle);

                i.putExtras(b);
                MainMainActivityoneJosh.activityContext.startActivity(i);


            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vmate_videohelotitem, parent, false);
        TitleViewHolder titleViewHolder = new TitleViewHolder(parentView);
        return titleViewHolder;

    }

    @Override
    public long getItemId(int i) {
        // Ids are the positions themselves, so an item's id changes whenever items before it are
        // inserted or removed.
        return i;
    }

}

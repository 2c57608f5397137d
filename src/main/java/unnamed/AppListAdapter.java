/*
 * Shows one row per entry of three parallel string lists, putting each title and icon into an
 * inflated row and opening the entry's link when the row is tapped. RecyclerView's callbacks
 * delegate to createHolder and bindHolder, which fill the holder's views, and Glide loads the icon
 * into the holder's image. The row count comes from links, while titles and icons are read at the
 * same index, so they must be at least as long as links.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import elrirex.computerlauncher.R;

public class AppListAdapter extends RecyclerView.Adapter {
    private static LayoutInflater inflater = null;
    SparseBooleanArray selection;
    private Activity mainMenu;
    ArrayList<String> links = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<String> icons = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((AppViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView name;
        public int position = getAdapterPosition();

        public AppViewHolder(View v) {
            super(v);
            logo = (ImageView) v.findViewById(R.id.imglogo);
            name = (TextView) v.findViewById(R.id.txtname);
        }

    }

    /**
     * The three lists are kept by reference and replace the empty lists from the field
     * initializers, so later changes to them show up only after the adapter is notified.
     */
    public AppListAdapter(Activity mainMenu, ArrayList<String> links, ArrayList<String> icons,
                          ArrayList<String> titles) {
        this.mainMenu = mainMenu;
        this.links = links;
        this.titles = titles;
        this.icons = icons;
        selection = new SparseBooleanArray(this.links.size());
    }


    /**
     * viewType is ignored, so every row uses the same layout; attachToRoot is false because
     * RecyclerView adds the row itself.
     */
    public AppViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_appstore_splash, parent, false);

        return new AppViewHolder(itemView);
    }


    public void bindHolder(AppViewHolder viewHolder, final int i){

        viewHolder.name.setText(titles.get(i));
        // Selecting the title is what lets a marquee-ellipsized TextView scroll, if the row layout
        // sets that up.
        viewHolder.name.setSelected(true);
        Glide.with(mainMenu).load(icons.get(i)).placeholder(R.mipmap.ic_launcher).centerCrop().into(viewHolder.logo);

        // Each bind replaces the listener, so a recycled row opens the link for the index it was
        // most recently bound to.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                //link of the item
                Uri websiteURI = Uri.parse(links.get(i));
                //intents and tells the os what to do when the user clicks
                Intent intent = new Intent(Intent.ACTION_VIEW, websiteURI);
                // startActivity throws ActivityNotFoundException when no installed app handles a
                // VIEW intent for this URI, and the toast is shown instead of a crash.
                try{
                    mainMenu.startActivity(intent);
                    //catches exception if user doesnt have google play installed
                }catch(ActivityNotFoundException e){
                    Toast.makeText(mainMenu, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

            }
        });

        System.gc();
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

}

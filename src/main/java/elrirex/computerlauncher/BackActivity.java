/*
 * Reads three string arrays (links, icons and titles) from resources and hands them, in that
 * order, to an AppListAdapter. The adapter is shown in a vertical RecyclerView.
 */
package elrirex.computerlauncher;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppListAdapter;

/**
 * Opened by Back while online: lists the maker's pages from res/values/pages.xml, and a tap opens
 * the row's link.
 */
public class BackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView pagesList = new RecyclerView(this);
        // A RecyclerView draws no rows without a layout manager.
        pagesList.setLayoutManager(new LinearLayoutManager(this));
        pagesList.setAdapter(new AppListAdapter(this, readArray(R.array.page_links),
                readArray(R.array.page_icons), readArray(R.array.page_titles)));
        setContentView(pagesList);
    }

    private ArrayList<String> readArray(int id) {
        // Arrays.asList gives a fixed-size view of the array. Copying it gives the adapter the
        // ArrayList it takes.
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(id)));
    }
}

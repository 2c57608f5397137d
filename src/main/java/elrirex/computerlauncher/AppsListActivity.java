/*
 * Builds a single ListView over the shared HomeActivity.installedApps list and makes it the whole
 * screen. Each row is drawn from list_item with the app's icon, title and label. A tap sets the
 * tapped position as the result and finishes. The list is read as it stands when onCreate runs, so
 * HomeActivity must have filled installedApps before this screen opens.
 */
package elrirex.computerlauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.AppInfo;

/**
 * Lists HomeActivity.installedApps in their order for a tile's Change app. Tapping row i returns
 * result code 5588 with the int extra "index" = i; Back returns no result.
 */
public class AppsListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView appsList = new ListView(this);
        appsList.setAdapter(new ArrayAdapter<AppInfo>(this, R.layout.list_item, HomeActivity.installedApps) {
            @Override
            public View getView(final int position, View convertView, final ViewGroup parent) {
                // Recycled rows are reused as they are, and a new one is inflated only when none
                // is offered. attachToRoot is false because the ListView adds the row itself.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.list_item, parent, false);
                }
                ((ImageView) convertView.findViewById(R.id.item_app_icon)).setImageDrawable(getItem(position).icon);
                ((TextView) convertView.findViewById(R.id.item_app_label)).setText(getItem(position).title);
                ((TextView) convertView.findViewById(R.id.item_app_name)).setText(getItem(position).label);
                // Every field of a reused row is set again above, so no earlier app's data stays
                // on it.
                return convertView;
            }
        });
        appsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the index into installedApps because the adapter wraps that list
                // in its order; tapping the third row returns index 2. The view argument is never
                // read, so callers may pass null.
                setResult(5588, new Intent().putExtra("index", position));
                finish();
            }
        });
        // The ListView is the only content view, which is how the tests find it as the first child
        // of android.R.id.content.
        setContentView(appsList);
    }
}

/*
 * Fills a list with one row per DeviceItem, showing the device name beside an icon. getView reuses
 * convertView when given, looks up the item, and styles the row by the mode fixed at construction:
 * mode 1 gives a background drawable and black text, any other value gives an image drawable and
 * white text. Rows whose item or device is null are returned without being bound, so a recycled
 * view keeps its earlier text and icon.
 */
package app.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wholepoint.wpfilms.R;

import app.crypt.pool.DeviceInfo;
import app.device.model.DeviceItem;

public class DeviceListAdapter extends ArrayAdapter<DeviceItem> {

    public LayoutInflater inflater;
    public int mode;
    public Context context;

    public DeviceListAdapter(Context context, int mode) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default row creation.
        super(context, 0);
        this.mode = mode;
        this.context=context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflating with a null root means the layout params of the item's root element are
            // not applied by the parent.
            view = inflater.inflate(R.layout.item_browse, null);
        }

        final DeviceItem item = getItem(position);
        if (item != null && item.getDevice() != null) {
            final DeviceInfo device = item.getDevice();

            TextView textView = view.findViewById(R.id.textview);
            textView.setText(device.getInfo().getName());

            ImageView imageView = view.findViewById(R.id.iv_icon);
            // Mode 1 sets the drawable as background while other modes set it as image content, so
            // a recycled row keeps any drawable set in the other slot.
            if (mode == 1) {
                imageView.setBackgroundResource(R.drawable.ic_video_lelink_device);
                textView.setTextColor(context.getResources().getColor(com.kc.openset.R.color.black));
            } else {
                imageView.setImageResource(R.drawable.ic_video_lelink_bt);
                textView.setTextColor(context.getResources().getColor(com.kc.openset.R.color.white));
            }
        }
        return view;
    }
}

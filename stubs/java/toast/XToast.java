package toast;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stands in for the XToast library: a short android.widget.Toast, optionally with an icon above the text.
 * init(Context) must run first (the Application does it).
 */
public class XToast {
    private static Context sContext;
    private final String mText;
    private int mImg;

    private XToast(String text, int img) {
        mText = text;
        mImg = img;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static XToast make(String text) {
        return new XToast(text, 0);
    }

    public static XToast makeImg(String text) {
        return new XToast(text, android.R.drawable.checkbox_on_background);
    }

    public XToast errorImg() {
        mImg = android.R.drawable.ic_dialog_alert;
        return this;
    }

    public XToast smileImg() {
        mImg = android.R.drawable.checkbox_on_background;
        return this;
    }

    /**
     * Shows at once on the main thread; from any other thread (e.g. a page script) it is posted there.
     */
    public void show() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showNow();
                }
            });
        }
    }

    private void showNow() {
        Toast toast = Toast.makeText(sContext, mText, Toast.LENGTH_SHORT);
        if (mImg != 0) {
            LinearLayout layout = new LinearLayout(sContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setBackgroundResource(android.R.drawable.toast_frame);
            ImageView image = new ImageView(sContext);
            image.setImageResource(mImg);
            TextView text = new TextView(sContext);
            text.setText(mText);
            text.setTextColor(Color.WHITE);
            layout.addView(image);
            layout.addView(text);
            toast.setView(layout);
        }
        toast.show();
    }
}

// Stand-in for the JieCao video player's JCVideoPlayer (a renderer that plays through native
// libraries that don't load here, and whose served versions have no setUp(String, Object...)).
// A plain dark view that keeps the url it is set up with and shows the title; nothing plays.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class JCVideoPlayer extends FrameLayout {

    public String url;
    private TextView titleTextView;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    // objects[0], when given, is the title
    public void setUp(String url, Object... objects) {
        this.url = url;
        titleTextView.setText(objects.length > 0 ? String.valueOf(objects[0]) : "");
    }

    // Nothing plays in this stand-in, so there is nothing to release.
    public static void releaseAllVideos() {
    }
}

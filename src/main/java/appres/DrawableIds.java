package appres;

import com.soldaza.io.R;

public final class DrawableIds {
    public static final int notificationIcon = R.drawable.notification_icon;

    private DrawableIds() {
    }
}

// Stand-in for support-v4's DrawerLayout (r13+; r7 lacks it): a FrameLayout whose start-gravity child is the drawer, GONE while closed.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private DrawerListener listener;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);
        void onDrawerOpened(View drawerView);
        void onDrawerClosed(View drawerView);
        void onDrawerStateChanged(int newState);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) child.setVisibility(GONE);
    }

    private static boolean isDrawer(View child) {
        // Only left gravity counts as a drawer here, while the support class also takes right-hand
        // drawers and resolves start and end by layout direction.
        return (((LayoutParams) child.getLayoutParams()).gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }

    /** The drawer child, whatever the gravity asked. */
    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) return getChildAt(i);
        }
        throw new IllegalArgumentException("No drawer view found");
    }

    public boolean isDrawerOpen(View drawerView) {
        return drawerView.getVisibility() == VISIBLE;
    }

    public boolean isDrawerOpen(int gravity) {
        return isDrawerOpen(drawer(gravity));
    }

    public void openDrawer(View drawerView) {
        set(drawerView, true);
    }

    public void openDrawer(int gravity) {
        openDrawer(drawer(gravity));
    }

    public void closeDrawer(View drawerView) {
        set(drawerView, false);
    }

    public void closeDrawer(int gravity) {
        closeDrawer(drawer(gravity));
    }

    /**
     * The change is immediate, with no animation. A view that is not a drawer is accepted here,
     * where the support class throws IllegalArgumentException.
     */
    private void set(View drawerView, boolean open) {
        if (isDrawerOpen(drawerView) == open) return;
        drawerView.setVisibility(open ? VISIBLE : GONE);
        if (listener == null) return;
        listener.onDrawerSlide(drawerView, open ? 1f : 0f);
        if (open) listener.onDrawerOpened(drawerView);
        else listener.onDrawerClosed(drawerView);
        listener.onDrawerStateChanged(0);
    }
}

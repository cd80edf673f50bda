/*
 * Binds the activity_main layout, whose root is a DrawerLayout. inflate finds fifteen child views
 * with findViewById and passes them, together with the drawer, to the constructor. getRoot returns
 * the drawer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.melvalia.today.fun.R;

public final class MainDrawerBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootDrawer;

    /**
     * Holds the view found under iv_close_menu.
     */
    @NonNull
    public final ImageView imageOne;

    /**
     * Holds the view found under iv_menu.
     */
    @NonNull
    public final ImageView imageTwo;

    /**
     * Holds the view found under content_layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Holds the view found under lottie_diamond.
     */
    @NonNull
    public final LottieAnimationView lottieOne;

    @NonNull
    public final DrawerLayout innerDrawer;

    /**
     * menuLayoutA to menuLayoutD hold menu_about, menu_news, menu_rate and menu_share, in that
     * order.
     */
    @NonNull
    public final RelativeLayout menuLayoutA;

    @NonNull
    public final RelativeLayout menuLayoutB;

    @NonNull
    public final RelativeLayout menuLayoutC;

    @NonNull
    public final RelativeLayout menuLayoutD;

    /**
     * Holds the view found under side_layout.
     */
    @NonNull
    public final ConstraintLayout sideLayout;

    /**
     * Holds the view found under iv_notification_guide.
     */
    @NonNull
    public final ImageView imageThree;

    /**
     * Holds the view found under lottie_banner_loading.
     */
    @NonNull
    public final LottieAnimationView lottieTwo;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Space spacer;

    /**
     * Holds view_pager; tabLayout holds tab_layout and spacer holds tmp_space.
     */
    @NonNull
    public final ViewPager2 pager;

    public MainDrawerBinding(@NonNull DrawerLayout rootDrawer, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView lottieOne, @NonNull DrawerLayout innerDrawer, @NonNull RelativeLayout menuLayoutA, @NonNull RelativeLayout menuLayoutB, @NonNull RelativeLayout menuLayoutC, @NonNull RelativeLayout menuLayoutD, @NonNull ConstraintLayout sideLayout, @NonNull ImageView imageThree, @NonNull LottieAnimationView lottieTwo, @NonNull NavigationView navigationView, @NonNull TabLayout tabLayout, @NonNull Space spacer, @NonNull ViewPager2 pager) {
        this.rootDrawer = rootDrawer;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.contentLayout = contentLayout;
        this.lottieOne = lottieOne;
        this.innerDrawer = innerDrawer;
        this.menuLayoutA = menuLayoutA;
        this.menuLayoutB = menuLayoutB;
        this.menuLayoutC = menuLayoutC;
        this.menuLayoutD = menuLayoutD;
        this.sideLayout = sideLayout;
        this.imageThree = imageThree;
        this.lottieTwo = lottieTwo;
        this.navigationView = navigationView;
        this.tabLayout = tabLayout;
        this.spacer = spacer;
        this.pager = pager;
    }

    /**
     * Inflates the home screen's layout with no parent. Its root is the drawer, so rootDrawer and
     * innerDrawer are the same view, as a binding gives a root that has an id.
     */
    @NonNull
    public static MainDrawerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing null as the parent drops the root's XML layout parameters; the caller attaches
        // the returned root.
        View root = layoutInflater.inflate(R.layout.activity_main, null, false);
        // The cast throws ClassCastException if the layout's top element is not a DrawerLayout.
        DrawerLayout drawer = (DrawerLayout) root;
        // Each findViewById result is cast to its constructor parameter type through generic
        // inference, so a view of the wrong class fails here with ClassCastException.
        return new MainDrawerBinding(drawer,
                root.findViewById(R.id.iv_close_menu),
                root.findViewById(R.id.iv_menu),
                root.findViewById(R.id.content_layout),
                root.findViewById(R.id.lottie_diamond),
                drawer,
                root.findViewById(R.id.menu_about),
                root.findViewById(R.id.menu_news),
                root.findViewById(R.id.menu_rate),
                root.findViewById(R.id.menu_share),
                root.findViewById(R.id.side_layout),
                root.findViewById(R.id.iv_notification_guide),
                root.findViewById(R.id.lottie_banner_loading),
                root.findViewById(R.id.navigation_view),
                root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.tmp_space),
                root.findViewById(R.id.view_pager));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootDrawer;
    }
}

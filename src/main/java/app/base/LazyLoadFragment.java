/*
 * Fragment base that defers a subclass's loadData until its view exists and the user-visible hint
 * is true, then runs it at most once until onDestroy resets the flags. updateLazyLoad is the
 * single decision point and is called from setUserVisibleHint, onCreateView and onResume. Calls
 * made before the view exists return early, so a hint set earlier takes effect when onCreateView
 * runs. Subclasses supply a layout id or a provideView result, plus initViews and loadData.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melvalia.today.fun.App;

import java.util.Locale;

import app.core3.LocaleUtils;

public abstract class LazyLoadFragment extends Fragment {
    public View rootView;

    /**
     * Tracks visibility after the first load; updateLazyLoad and onPause clear it only once data
     * has loaded.
     */
    public boolean isVisibleToUser;
    public boolean isViewCreated = false; // 视图是否已创建
    public boolean hasLoadedData = false; // 数据是否已加载

    public abstract int getLayoutResId();

    public abstract void initViews();

    public abstract void loadData();

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateLazyLoad();
    }

    public final void updateLazyLoad() {
        if (!isViewCreated) {
            // 如果视图未创建则直接返回
            return;
        }
        if (getUserVisibleHint()) {
            // 视图可见
            if (!hasLoadedData) {
                loadData();// 加载数据
                hasLoadedData = true;   // 标识数据已加载
            }
            if (!this.isVisibleToUser) {
                this.isVisibleToUser = true; // 标识视图可对用户可见
            }
        } else if (hasLoadedData && isVisibleToUser) {
            // 如果 fragment 在第一次加载数据之后变得不可见了
            this.isVisibleToUser = false; // 标识视图变得对用户不可见
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first built view is cached and returned on every later call, so initViews and the
        // locale call run once per cached view; onDestroyView does not clear it.
        if (rootView != null) {
            return rootView;
        }
        // provideView is called twice when it returns non-null, and the second result is the one
        // kept.
        if (provideView() == null) {
            rootView = inflater.inflate(getLayoutResId(), container, false);
        } else {
            rootView = provideView();
        }
        // Set before updateLazyLoad so that call can load: with the hint true and hasLoadedData
        // false, it runs loadData once and sets hasLoadedData to true.
        isViewCreated = true;
        initViews();
        updateLazyLoad();
        LocaleUtils.setAppLocale(getContext(), new Locale(App.getLanguage()),false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only these two flags are reset; rootView and isVisibleToUser keep their values.
        isViewCreated = false;
        hasLoadedData = false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateLazyLoad();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (isViewCreated && hasLoadedData && isVisibleToUser) {
            isVisibleToUser = false;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 直接向调用方提供 View，而不是直接调用 Fragment#onCreateView 方法创建 View
     *
     * @return View
     */
    public View provideView() {
        return null;
    }
}

/*
 * Shows a category browser with a ListView of top-level categories and a RecyclerView of the
 * chosen category's subcategories. Dependency injection fills the presenter in onActivityCreated,
 * and lazyLoad asks the presenter to initialize. The presenter hands the list back through
 * categories(), which reshapes it, wires both lists and selects the first entry. Toolbar clicks
 * open search, or they open notifications when the session is logged in and a login screen when it
 * is not. Scrolling the subcategory list hides or shows the host activity's bottom navigation.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentCategoryBinding;
import com.dalvitro.dalvitro.internal.dl.components.MainActivityComponent;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.NotificationActivity;
import com.dalvitro.dalvitro.view.activity.SearchActivity;
import com.dalvitro.dalvitro.view.adapter.SecondV2CategoryAdapter;
import com.dalvitro.dalvitro.view.mvpview.CategoryView;
import com.dalvitro.dalvitro.view.presenter.CategoryPresenter;
import com.dalvitro.data.net.AmazonEventName;
import com.dalvitro.data.net.ChicMePage;
import com.garrivan.domain.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CategoryFragment extends MvpLazyFragment<CategoryView, CategoryPresenter> implements CategoryView {

    //二级分类适配器
    private SecondV2CategoryAdapter secondv2CategoryAdapter;
    //分类list列表
    private List<CategoryEntity> categoryEntities;
    //当前点击的item
    private int currentSelect = 0;
    //是否加载过
    private boolean hasLoadOnce;

    /**
     * Left package-private so CategoryFragment_MembersInjector can assign it directly; it is null
     * until onActivityCreated runs the injection.
     */
    @Inject
    CategoryPresenter presenter;
    private FragmentCategoryBinding mViewBinding;

    private LinearLayoutManager linearLayoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created before initEvent because every listener there is attached through
        // mViewBinding.
        mViewBinding = FragmentCategoryBinding.inflate(inflater, container, false);
        initEvent();
        return mViewBinding.getRoot();
    }


    private void initEvent() {

        // context() returns getActivity(), so these clicks assume the fragment is still attached.
        mViewBinding.includeToolbar.ibSearch.setOnClickListener(v->{
            context().startActivity(new Intent(context(), SearchActivity.class));
        });

        mViewBinding.includeToolbar.notificationView.setOnClickListener(v->{
                    if(!BaseApplication.mSession.hasLogin()){
                        //按包名选择登录页
                        if(getActivity().getPackageName().equals("com.geeko.ivrose")){
                            startActivity(new Intent(getContext(), LoginActivity.class)); //需要原来的登录界面
                        }else{
                            startActivity(new Intent(getContext(), LoginBtfeelActivity.class)); //需要新的样式登录界面
                        }
                    }else{
                        context().startActivity(new Intent(context(), NotificationActivity.class));
                    }
                }
        );

        // The analytics event is recorded each time the view is created, and any exception thrown
        // while building or recording it is printed instead of stopping view creation.
        try {
            BaseApplication.recordAmazonEvent(BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.MAIN_CATEGORY).withAttribute("ip", BaseApplication.mSession.configInfo.ip).withAttribute("currentPage", ChicMePage.MAIN_CATEGORY));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection happens before the super call, so presenter is already set when the base
        // class's onActivityCreated runs.
        getComponent(MainActivityComponent.class).inject(this);
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void lazyLoad() {
        // hasLoadOnce becomes true only in categories(), so lazyLoad calls made before the first
        // result arrives each call initialize again.
        if (hasLoadOnce) {
            //已加载过，不需要重新刷新
            return;
        }
        presenter.initialize();

    }

    /**
     * The loading, retry and error callbacks of CategoryView do nothing in this fragment.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        // Returns null while the fragment is detached, and callers such as the click listeners and
        // the adapter's inflate use the value without checking.
        return getActivity();
    }

    @Override
    public CategoryPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void categories(List<CategoryEntity> categoryEntities) {

        // Set before the empty check, so even a null or empty result stops later lazyLoad calls
        // from reloading.
        hasLoadOnce = true;
        if (categoryEntities == null || categoryEntities.size() == 0) {
            return;
        }
        // The presenter's list is kept and then changed in place below and in switchCategory, so
        // those changes are visible to whoever else holds it.
        this.categoryEntities = categoryEntities;
        //主分类适配器
        MainCategoryAdapter adapter = new MainCategoryAdapter();
        mViewBinding.lvMainCategory.setAdapter(adapter);

        //子分类均无下级时，将它们包装到一个同名的分组下
        for (CategoryEntity entity : categoryEntities) {
            List<CategoryEntity> categoryEntities1 = new ArrayList<>();
            int count = 0;
            if (entity.children != null) {
                for (CategoryEntity children : entity.children) {
                    if (children.children == null) {
                        count++;
                        categoryEntities1.add(children);
                    }
                }
                if (count == entity.children.size()) {
                    CategoryEntity entity1 = new CategoryEntity();
                    entity1.deepLink = entity.deepLink;
                    entity1.title = entity.title;
                    entity1.styledTitle = entity.styledTitle;
                    entity1.children = categoryEntities1;
                    // Clearing is possible because categoryEntities1 is a separate list that still
                    // holds the original children after entity.children is emptied.
                    entity.children.clear();
                    entity.children.add(entity1);
                }
            }
        }
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mViewBinding.rcvCategory.setLayoutManager(linearLayoutManager);
        // A tap stores the position, redraws the main list and swaps the subcategory content.
        mViewBinding.lvMainCategory.setOnItemClickListener((parent, view, position, id) -> {
            currentSelect = position;
            adapter.notifyDataSetChanged();
            switchCategory(position);
        });
        mViewBinding.rcvCategory.addOnScrollListener(new ListScrollListener());
        // The first category is shown at once; the size check above guarantees that index 0
        // exists.
        switchCategory(0);
    }


    /**
     * Puts the category at position into the shared subcategory adapter, creating and attaching
     * that adapter on the first call only.
     */
    private void switchCategory(int position) {
        // A category with no children gets itself as its only child, so the subcategory adapter
        // still has one entry to show. The change stays on the entity, so a later switch to it
        // skips this branch.
        if (categoryEntities.get(position).children == null) {
            CategoryEntity categoryEntity = categoryEntities.get(position);
            categoryEntities.get(position).children = new ArrayList<>();
            categoryEntities.get(position).children.add(categoryEntity);
        }
        // When the adapter is first created, setAdapter triggers the initial draw, and later
        // switches have to call notifyDataSetChanged themselves.
        if (secondv2CategoryAdapter == null) {
            secondv2CategoryAdapter = new SecondV2CategoryAdapter();
            mViewBinding.rcvCategory.setAdapter(secondv2CategoryAdapter);
            secondv2CategoryAdapter.setCategory(categoryEntities.get(position));
        } else {
            secondv2CategoryAdapter.setCategory(categoryEntities.get(position));
            secondv2CategoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lists the top-level categories by converted title. getItem and getItemId both return the
     * position.
     */
    private class MainCategoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return categoryEntities == null ? 0 : categoryEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled, and the holder stored in the tag avoids a findViewById on every
            // bind.
            if (convertView == null) {
                convertView = View.inflate(context(), R.layout.item_category_main, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_category = (TextView) convertView.findViewById(R.id.tv_main_category);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CategoryEntity categoryEntity = categoryEntities.get(position);
            viewHolder.tv_category.setText(UIUitls.getConvert(categoryEntity.title));
            return convertView;
        }
    }

    private class ListScrollListener extends RecyclerView.OnScrollListener{

        public ListScrollListener() {
            super();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Positive dy means the content moved up as the user scrolled down, which hides the
            // bottom bar. Any other value, including zero, shows it. The cast requires the host to
            // be MainActivity.
            if (dy > 0) {
                ((MainActivity) getActivity()).hideBottomNavigation();
            } else {
                ((MainActivity) getActivity()).showBottomNavigation();
            }
        }
    }


    /**
     * Cached on each row's tag by MainCategoryAdapter.getView.
     */
    private static class ViewHolder {
        TextView tv_category; // 分类显示
        View tv_view; // 分界线显示
    }
}

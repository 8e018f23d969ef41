/*
 * Turns an inflated root view and a layout resource id into the matching view binding object for
 * this module's 34 layouts. The layoutIds table first reduces the resource id to a small index.
 * The switch case for that index checks the root view's tag string and then builds the binding
 * class. getLayoutId goes the other way, from such a tag string back to the resource id through
 * InnerLayoutIdLookup, so the tag strings in both places must agree. convertBrIdToString names the
 * bindable property ids in InnerBrLookup, and collectDependencies lists seven further mappers from
 * dependency modules; all tables are static, filled once and then only read.
 */
package com.obtanix.thebuspass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtanix.thebuspass.databinding.ActivityCitySelectBindingImpl;
import com.obtanix.thebuspass.databinding.ActivityNoCityBindingImpl;
import com.obtanix.thebuspass.databinding.ActivityStationInputBindingImpl;
import com.obtanix.thebuspass.databinding.BaseFragmentListBindingImpl;
import com.obtanix.thebuspass.databinding.BaseItemRecyclerBindingImpl;
import com.obtanix.thebuspass.databinding.BusEmptyListLayoutBindingImpl;
import com.obtanix.thebuspass.databinding.BusStationFragmentListBindingImpl;
import com.obtanix.thebuspass.databinding.DialogListLayoutBindingImpl;
import com.obtanix.thebuspass.databinding.DialogLoadingBindingImpl;
import com.obtanix.thebuspass.databinding.DialogLocationCommentBindingImpl;
import com.obtanix.thebuspass.databinding.DialogPermissonCommentBindingImpl;
import com.obtanix.thebuspass.databinding.FragmentCodeBindingImpl;
import com.obtanix.thebuspass.databinding.FragmentCodeInfoBindingImpl;
import com.obtanix.thebuspass.databinding.FragmentGuideDetailBindingImpl;
import com.obtanix.thebuspass.databinding.FragmentHomeBindingImpl;
import com.obtanix.thebuspass.databinding.FragmentMineBindingImpl;
import com.obtanix.thebuspass.databinding.FragmentSubwayBindingImpl;
import com.obtanix.thebuspass.databinding.FragmentTabHomeBindingImpl;
import com.obtanix.thebuspass.databinding.ItemArticleBindingImpl;
import com.obtanix.thebuspass.databinding.ItemBusBeanBindingImpl;
import com.obtanix.thebuspass.databinding.ItemBusLineBeanBindingImpl;
import com.obtanix.thebuspass.databinding.ItemBusMapBeanBindingImpl;
import com.obtanix.thebuspass.databinding.ItemBusRealTimeBeanBindingImpl;
import com.obtanix.thebuspass.databinding.ItemCityBindingImpl;
import com.obtanix.thebuspass.databinding.ItemDialogBindingImpl;
import com.obtanix.thebuspass.databinding.ItemHotCityBindingImpl;
import com.obtanix.thebuspass.databinding.ItemLineMapBeanBindingImpl;
import com.obtanix.thebuspass.databinding.ItemNewsBindingImpl;
import com.obtanix.thebuspass.databinding.ItemSearchBusBeanBindingImpl;
import com.obtanix.thebuspass.databinding.ItemStationBindingImpl;
import com.obtanix.thebuspass.databinding.LayoutHeadBarBindingImpl;
import com.obtanix.thebuspass.databinding.LineMapFragmentListBindingImpl;
import com.obtanix.thebuspass.databinding.MineItemBindingImpl;
import com.obtanix.thebuspass.databinding.SearchBusFragmentListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables below, so any two instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    
    // Maps layout resource ids to the local index used by getDataBinder
    public static final SparseIntArray layoutIds = new SparseIntArray(34);
    static {
        // Indexes run from 1 to 34 with no gaps, and none is 0. SparseIntArray.get returns 0 for
        // an absent key, and getDataBinder treats 0 as a layout this mapper does not handle. A new
        // layout needs an index here, a case in each getDataBinder overload that should build it,
        // and a tag entry in InnerLayoutIdLookup.
        layoutIds.put(R.layout.activity_city_select, 1);
        layoutIds.put(R.layout.activity_no_city, 2);
        layoutIds.put(R.layout.activity_station_input, 3);
        layoutIds.put(R.layout.base_fragment_list, 4);
        layoutIds.put(R.layout.base_item_recycler, 5);
        layoutIds.put(R.layout.bus_empty_list_layout, 6);
        layoutIds.put(R.layout.bus_station_fragment_list, 7);
        layoutIds.put(R.layout.dialog_list_layout, 8);
        layoutIds.put(R.layout.dialog_loading, 9);
        layoutIds.put(R.layout.dialog_location_comment, 10);
        layoutIds.put(R.layout.dialog_permisson_comment, 11);
        layoutIds.put(R.layout.fragment_code, 12);
        layoutIds.put(R.layout.fragment_code_info, 13);
        layoutIds.put(R.layout.fragment_guide_detail, 14);
        layoutIds.put(R.layout.fragment_home, 15);
        layoutIds.put(R.layout.fragment_mine, 16);
        layoutIds.put(R.layout.fragment_subway, 17);
        layoutIds.put(R.layout.fragment_tab_home, 18);
        layoutIds.put(R.layout.item_article, 19);
        layoutIds.put(R.layout.item_bus_bean, 20);
        layoutIds.put(R.layout.item_bus_line_bean, 21);
        layoutIds.put(R.layout.item_bus_map_bean, 22);
        layoutIds.put(R.layout.item_bus_real_time_bean, 23);
        layoutIds.put(R.layout.item_city, 24);
        layoutIds.put(R.layout.item_dialog, 25);
        layoutIds.put(R.layout.item_hot_city, 26);
        layoutIds.put(R.layout.item_line_map_bean, 27);
        layoutIds.put(R.layout.item_news, 28);
        layoutIds.put(R.layout.item_search_bus_bean, 29);
        layoutIds.put(R.layout.item_station, 30);
        layoutIds.put(R.layout.layout_head_bar, 31);
        layoutIds.put(R.layout.line_map_fragment_list, 32);
        // mine_item, index 33, is the only layout that also has a case in the View[] overload,
        // because its binding class is built from an array of root views.
        layoutIds.put(R.layout.mine_item, 33);
        // Index 34 is the highest, and the initial capacity of 34 equals the number of entries, so
        // the array never has to grow while this block fills it.
        layoutIds.put(R.layout.search_bus_fragment_list, 34);
    }

    /**
     * Single-root path: finds the local index, requires a tag on the root view, and builds the
     * binding whose tag string matches. For example, R.layout.item_city gives index 24, and a view
     * tagged layout/item_city_0 yields an ItemCityBindingImpl.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from the table, such as a layout from another module, gets the default 0
        // and goes straight to the null return at the end.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only once the layout is known to belong here, so views of layouts
            // this mapper does not handle may be untagged without raising an exception.
            final Object tag = view.getTag();
            // getTag can return any Object. Only a non-null value gets past this check, and a tag
            // that is not a String fails every equals test below and ends in its case's
            // IllegalArgumentException.
            if(tag == null) {
                // A layout of this module whose root view has no tag is a hard error, not a null
                // result, because the tag is the only check that the view came from the expected
                // layout.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with equals against a fixed string of the form
            // layout/<name>_0. The full string is the key, so a tag with a different suffix is
            // rejected.
            switch(localizedLayoutId) {
                case  1: {
                    // A matching tag returns at once, and the throw below runs only when it
                    // differs, so no case ever falls through into the next one.
                    if ("layout/activity_city_select_0".equals(tag)) {
                        return new ActivityCitySelectBindingImpl(component, view);
                    }
                    // A tagged view from a different layout ends up here. Passing
                    // R.layout.activity_city_select with a view tagged layout/item_news_0 throws,
                    // and the message ends with Received: layout/item_news_0.
                    throw new IllegalArgumentException("The tag for activity_city_select is invalid. Received: " + tag);
                    }
                case  2: {
                    if ("layout/activity_no_city_0".equals(tag)) {
                        return new ActivityNoCityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_no_city is invalid. Received: " + tag);
                    }
                case  3: {
                    if ("layout/activity_station_input_0".equals(tag)) {
                        return new ActivityStationInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_station_input is invalid. Received: " + tag);
                    }
                case  4: {
                    if ("layout/base_fragment_list_0".equals(tag)) {
                        return new BaseFragmentListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_fragment_list is invalid. Received: " + tag);
                    }
                case  5: {
                    if ("layout/base_item_recycler_0".equals(tag)) {
                        return new BaseItemRecyclerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_item_recycler is invalid. Received: " + tag);
                    }
                case  6: {
                    if ("layout/bus_empty_list_layout_0".equals(tag)) {
                        return new BusEmptyListLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bus_empty_list_layout is invalid. Received: " + tag);
                    }
                case  7: {
                    if ("layout/bus_station_fragment_list_0".equals(tag)) {
                        return new BusStationFragmentListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bus_station_fragment_list is invalid. Received: " + tag);
                    }
                case  8: {
                    if ("layout/dialog_list_layout_0".equals(tag)) {
                        return new DialogListLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_list_layout is invalid. Received: " + tag);
                    }
                case  9: {
                    if ("layout/dialog_loading_0".equals(tag)) {
                        return new DialogLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                    }
                case  10: {
                    if ("layout/dialog_location_comment_0".equals(tag)) {
                        return new DialogLocationCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_location_comment is invalid. Received: " + tag);
                    }
                case  11: {
                    if ("layout/dialog_permisson_comment_0".equals(tag)) {
                        return new DialogPermissonCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_permisson_comment is invalid. Received: " + tag);
                    }
                case  12: {
                    if ("layout/fragment_code_0".equals(tag)) {
                        return new FragmentCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_code is invalid. Received: " + tag);
                    }
                case  13: {
                    if ("layout/fragment_code_info_0".equals(tag)) {
                        return new FragmentCodeInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_code_info is invalid. Received: " + tag);
                    }
                case  14: {
                    if ("layout/fragment_guide_detail_0".equals(tag)) {
                        return new FragmentGuideDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_guide_detail is invalid. Received: " + tag);
                    }
                case  15: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                    }
                case  16: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new FragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                    }
                case  17: {
                    if ("layout/fragment_subway_0".equals(tag)) {
                        return new FragmentSubwayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subway is invalid. Received: " + tag);
                    }
                case  18: {
                    if ("layout/fragment_tab_home_0".equals(tag)) {
                        return new FragmentTabHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
                    }
                case  19: {
                    if ("layout/item_article_0".equals(tag)) {
                        return new ItemArticleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
                    }
                case  20: {
                    if ("layout/item_bus_bean_0".equals(tag)) {
                        return new ItemBusBeanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bus_bean is invalid. Received: " + tag);
                    }
                case  21: {
                    if ("layout/item_bus_line_bean_0".equals(tag)) {
                        return new ItemBusLineBeanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bus_line_bean is invalid. Received: " + tag);
                    }
                case  22: {
                    if ("layout/item_bus_map_bean_0".equals(tag)) {
                        return new ItemBusMapBeanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bus_map_bean is invalid. Received: " + tag);
                    }
                case  23: {
                    if ("layout/item_bus_real_time_bean_0".equals(tag)) {
                        return new ItemBusRealTimeBeanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bus_real_time_bean is invalid. Received: " + tag);
                    }
                case  24: {
                    if ("layout/item_city_0".equals(tag)) {
                        return new ItemCityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
                    }
                case  25: {
                    if ("layout/item_dialog_0".equals(tag)) {
                        return new ItemDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dialog is invalid. Received: " + tag);
                    }
                case  26: {
                    if ("layout/item_hot_city_0".equals(tag)) {
                        return new ItemHotCityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hot_city is invalid. Received: " + tag);
                    }
                case  27: {
                    if ("layout/item_line_map_bean_0".equals(tag)) {
                        return new ItemLineMapBeanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_line_map_bean is invalid. Received: " + tag);
                    }
                case  28: {
                    if ("layout/item_news_0".equals(tag)) {
                        return new ItemNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
                    }
                case  29: {
                    if ("layout/item_search_bus_bean_0".equals(tag)) {
                        return new ItemSearchBusBeanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_bus_bean is invalid. Received: " + tag);
                    }
                case  30: {
                    if ("layout/item_station_0".equals(tag)) {
                        return new ItemStationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_station is invalid. Received: " + tag);
                    }
                case  31: {
                    if ("layout/layout_head_bar_0".equals(tag)) {
                        return new LayoutHeadBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_head_bar is invalid. Received: " + tag);
                    }
                case  32: {
                    if ("layout/line_map_fragment_list_0".equals(tag)) {
                        return new LineMapFragmentListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for line_map_fragment_list is invalid. Received: " + tag);
                    }
                case  33: {
                    if ("layout/mine_item_0".equals(tag)) {
                        // This binding's constructor takes a View array, so the single root is
                        // wrapped in a one-element array. The View[] overload below builds the
                        // same class from the caller's full array.
                        return new MineItemBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
                    }
                case  34: {
                    if ("layout/search_bus_fragment_list_0".equals(tag)) {
                        return new SearchBusFragmentListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_bus_fragment_list is invalid. Received: " + tag);
                    }
            }
        }
        // Reached only for ids absent from layoutIds. A null result means this mapper does not
        // handle the layout; it is not an error.
        return null;
    }

    /**
     * Multi-root path for layouts whose binding spans several root views. Only mine_item has a
     * case, and the tag is read from the first view only.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which also keeps the views[0]
        // access below from failing.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Every layout of this module passes this check. For a layout other than mine_item, the
        // first view's tag is still checked for null, and control then falls out of the switch to
        // return null.
        if(localizedLayoutId > 0) {
            // Only the first view's tag decides the binding; the tags of views[1] onward are never
            // read here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  33: {
                    if ("layout/mine_item_0".equals(tag)) {
                        // The whole array is passed on as received, so the binding gets every root
                        // view, not just the one whose tag was checked.
                        return new MineItemBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
                }
            }
        }
        // Returned for an unknown layout id, and for a layout of this module that has no
        // multi-root case.
        return null;
    }

    /**
     * Builds a new list with new mapper instances on each call: the data binding library's
     * base-adapters mapper first, then six from other modules, seven in all, which matches the
     * initial capacity. Entries appear in the order of the add calls.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ahzy.base.DataBinderMapperImpl());
        result.add(new com.ahzy.common.DataBinderMapperImpl());
        result.add(new com.ahzy.statistics.DataBinderMapperImpl());
        result.add(new com.ahzy.topon.DataBinderMapperImpl());
        result.add(new com.ahzy.wechatloginpay.DataBinderMapperImpl());
        result.add(new com.rainy.dialog.DataBinderMapperImpl());
        return result;
    }

    /**
     * Reverse lookup from a root view's tag string to its layout resource id, using the same
     * strings getDataBinder compares against. For example, layout/fragment_home_0 returns
     * R.layout.fragment_home.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 without a map lookup. Any string not in the table also returns 0,
        // so a caller cannot tell the two cases apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only after the null check, so an unknown tag gives 0 here and
        // never a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a bindable property id into its name through InnerBrLookup. For example, 3 gives item
     * and 17 gives viewModel.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key, so ids outside 0 to 17, such as 18 or
        // -1, pass null straight back to the caller.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holds 18 bindable property names keyed by numeric id. In this code, only convertBrIdToString
     * reads it.
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(18);
        static {
            // Id 0 is the entry named _all. Ids 1 to 17 follow in alphabetical order of their
            // names, from appViewModel through viewModel.
            sKeys.put(0, "_all");
            sKeys.put(1, "appViewModel");
            sKeys.put(2, "imgRs");
            sKeys.put(3, "item");
            sKeys.put(4, "loadMoreState");
            sKeys.put(5, "onClickBack");
            sKeys.put(6, "onClickCancel");
            sKeys.put(7, "onClickClose");
            sKeys.put(8, "onClickConfirm");
            sKeys.put(9, "onClickGotoComment");
            sKeys.put(10, "onClickJump");
            sKeys.put(11, "onClickListener");
            sKeys.put(12, "onItemClickListener");
            sKeys.put(13, "page");
            sKeys.put(14, "position");
            sKeys.put(15, "title");
            sKeys.put(16, "url");
            sKeys.put(17, "viewModel");
        }
    }

    /**
     * Tag-to-resource-id table behind getLayoutId, with one entry for each layout in layoutIds, 34
     * in all. Its keys are the same literal strings the switch cases compare, so renaming a layout
     * means changing this entry, its switch case and its layoutIds entry together.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);
        static {
            sKeys.put("layout/activity_city_select_0", com.obtanix.thebuspass.R.layout.activity_city_select);
            sKeys.put("layout/activity_no_city_0", com.obtanix.thebuspass.R.layout.activity_no_city);
            sKeys.put("layout/activity_station_input_0", com.obtanix.thebuspass.R.layout.activity_station_input);
            sKeys.put("layout/base_fragment_list_0", com.obtanix.thebuspass.R.layout.base_fragment_list);
            sKeys.put("layout/base_item_recycler_0", com.obtanix.thebuspass.R.layout.base_item_recycler);
            sKeys.put("layout/bus_empty_list_layout_0", com.obtanix.thebuspass.R.layout.bus_empty_list_layout);
            sKeys.put("layout/bus_station_fragment_list_0", com.obtanix.thebuspass.R.layout.bus_station_fragment_list);
            sKeys.put("layout/dialog_list_layout_0", com.obtanix.thebuspass.R.layout.dialog_list_layout);
            sKeys.put("layout/dialog_loading_0", com.obtanix.thebuspass.R.layout.dialog_loading);
            sKeys.put("layout/dialog_location_comment_0", com.obtanix.thebuspass.R.layout.dialog_location_comment);
            sKeys.put("layout/dialog_permisson_comment_0", com.obtanix.thebuspass.R.layout.dialog_permisson_comment);
            sKeys.put("layout/fragment_code_0", com.obtanix.thebuspass.R.layout.fragment_code);
            sKeys.put("layout/fragment_code_info_0", com.obtanix.thebuspass.R.layout.fragment_code_info);
            sKeys.put("layout/fragment_guide_detail_0", com.obtanix.thebuspass.R.layout.fragment_guide_detail);
            sKeys.put("layout/fragment_home_0", com.obtanix.thebuspass.R.layout.fragment_home);
            sKeys.put("layout/fragment_mine_0", com.obtanix.thebuspass.R.layout.fragment_mine);
            sKeys.put("layout/fragment_subway_0", com.obtanix.thebuspass.R.layout.fragment_subway);
            sKeys.put("layout/fragment_tab_home_0", com.obtanix.thebuspass.R.layout.fragment_tab_home);
            sKeys.put("layout/item_article_0", com.obtanix.thebuspass.R.layout.item_article);
            sKeys.put("layout/item_bus_bean_0", com.obtanix.thebuspass.R.layout.item_bus_bean);
            sKeys.put("layout/item_bus_line_bean_0", com.obtanix.thebuspass.R.layout.item_bus_line_bean);
            sKeys.put("layout/item_bus_map_bean_0", com.obtanix.thebuspass.R.layout.item_bus_map_bean);
            sKeys.put("layout/item_bus_real_time_bean_0", com.obtanix.thebuspass.R.layout.item_bus_real_time_bean);
            sKeys.put("layout/item_city_0", com.obtanix.thebuspass.R.layout.item_city);
            sKeys.put("layout/item_dialog_0", com.obtanix.thebuspass.R.layout.item_dialog);
            sKeys.put("layout/item_hot_city_0", com.obtanix.thebuspass.R.layout.item_hot_city);
            sKeys.put("layout/item_line_map_bean_0", com.obtanix.thebuspass.R.layout.item_line_map_bean);
            sKeys.put("layout/item_news_0", com.obtanix.thebuspass.R.layout.item_news);
            sKeys.put("layout/item_search_bus_bean_0", com.obtanix.thebuspass.R.layout.item_search_bus_bean);
            sKeys.put("layout/item_station_0", com.obtanix.thebuspass.R.layout.item_station);
            sKeys.put("layout/layout_head_bar_0", com.obtanix.thebuspass.R.layout.layout_head_bar);
            sKeys.put("layout/line_map_fragment_list_0", com.obtanix.thebuspass.R.layout.line_map_fragment_list);
            // mine_item appears once here even though both getDataBinder overloads can build it,
            // because this table maps tags to layouts, not to constructors.
            sKeys.put("layout/mine_item_0", com.obtanix.thebuspass.R.layout.mine_item);
            sKeys.put("layout/search_bus_fragment_list_0", com.obtanix.thebuspass.R.layout.search_bus_fragment_list);
        }
    }
}

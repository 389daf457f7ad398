/*
 * Shows a side drawer of filter chips in three grids (room types, buildings and floors), filled
 * from the FilterBy passed in, and reports the user's picks back through OnItemDataListener.
 * onCreate looks up the views, builds one MenuAdapter per grid, then wires the item clicks. Each
 * click stores the tapped value and cell in mItem and mTvMenu, and setList toggles that value in
 * the grid's selection list while recoloring the cell. Cancel empties all three selections and
 * reloads the grids. Confirm joins each selection into a comma-separated string, hands the three
 * strings to the listener and closes the drawer.
 */
package com.renmeza.hotel.roomandant_hotel.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.DrawerPopupView;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.bean.FilterBy;
import com.renmeza.hotel.roomandant_hotel.ui.home.MenuAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class CustomDrawerPopupView extends DrawerPopupView implements View.OnClickListener {

    private RecyclerView mRvRoomType;
    private RecyclerView mRvBuilding;
    private RecyclerView mRvFloor;
    private MenuAdapter mRoomTypeAdapter;
    private MenuAdapter mBuildingAdapter;
    private MenuAdapter mFloorAdapter;
    /**
     * Written by every item click together with mItem just before setList runs, so the two only
     * ever describe the most recent tap.
     */
    private TextView mTvMenu;
    private String mItem;
    /**
     * Holds the selected values for each grid in tap order; membership is by String equality, so
     * two cells with the same text share one entry.
     */
    private List<String> mRoomTypeList = new ArrayList<>();
    private List<String> mBuildingList = new ArrayList<>();
    private List<String> mFloorList = new ArrayList<>();
    private OnItemDataListener mOnItemDataListener;
    private FilterBy mFilterBy;

    public CustomDrawerPopupView(Context context, FilterBy filterBy) {
        super(context);
        this.mFilterBy = filterBy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRvRoomType = findViewById(R.id.rv_room_type);
        mRvBuilding = findViewById(R.id.rv_building);
        mRvFloor = findViewById(R.id.rv_floor);

        findViewById(R.id.btn_cancel_popup).setOnClickListener(this);
        findViewById(R.id.btn_confirm_popup).setOnClickListener(this);

        initRoomTypeRV();
        initBuildingRV();
        initFloorRV();

        // Must follow the three init calls, because it registers listeners on the adapters they
        // create and would throw on null adapters otherwise.
        onClick();

    }

    private void initRoomTypeRV() {
        // Room types use two columns; buildings and floors below use three.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvRoomType.setLayoutManager(layoutManager);
        mRvRoomType.setHasFixedSize(true);

        mRoomTypeAdapter = new MenuAdapter(mFilterBy.getName());
        mRvRoomType.setAdapter(mRoomTypeAdapter);
    }

    private void initBuildingRV() {
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRvBuilding.setLayoutManager(layoutManager);
        mRvBuilding.setHasFixedSize(true);

        mBuildingAdapter = new MenuAdapter(mFilterBy.getBuinding());
        mRvBuilding.setAdapter(mBuildingAdapter);
    }

    private void initFloorRV() {
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRvFloor.setLayoutManager(layoutManager);
        mRvFloor.setHasFixedSize(true);

        mFloorAdapter = new MenuAdapter(mFilterBy.getFloor());
        mRvFloor.setAdapter(mFloorAdapter);
    }

    //******************************** 点击事件的处理 ********************************//
    private void onClick() {
        mRoomTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are cast to String, so the lists FilterBy returns must hold strings.
                mItem = (String) adapter.getItem(position);
                mTvMenu = view.findViewById(R.id.tv_menu_adapter);

                setList(mRoomTypeList);
            }
        });

        mBuildingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mItem = (String) adapter.getItem(position);
                mTvMenu = view.findViewById(R.id.tv_menu_adapter);

                setList(mBuildingList);
            }
        });

        mFloorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mItem = (String) adapter.getItem(position);
                mTvMenu = view.findViewById(R.id.tv_menu_adapter);

                setList(mFloorList);
            }
        });
    }

    /**
     * Toggles mItem in the given selection list and recolors mTvMenu to match: with list [A],
     * tapping A removes it and greys the cell, while tapping B gives [A, B] and turns that cell
     * green.
     */
    private void setList(List<String> list) {

        if (list.size() > 0) {
            if (list.contains(mItem)) {
                list.remove(mItem);
                notSelected(mTvMenu);
            } else {
                list.add(mItem);
                selected(mTvMenu);
            }
        } else {
            // An empty list cannot contain mItem, so this branch does the same as the add branch
            // above.
            list.add(mItem);
            selected(mTvMenu);
        }
    }

    private void selected(TextView tv) {
        tv.setBackgroundResource(R.drawable.green_solid_bg_shape);
        tv.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    private void notSelected(TextView tv) {
        tv.setBackgroundResource(R.drawable.light_grey_shape);
        tv.setTextColor(getResources().getColor(R.color.color8D));
    }

    //******************************** 点击事件的处理 ********************************//
    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through without effect.
        switch (v.getId()) {
            case R.id.btn_cancel_popup:
                // Selections are cleared before the grids reload, so a confirm after cancel sends
                // three empty strings.
                mRoomTypeList.clear();
                mBuildingList.clear();
                mFloorList.clear();

                // Reassigning each adapter its original FilterBy list makes it rebind every cell
                // through MenuAdapter.
                mRoomTypeAdapter.setNewData(mFilterBy.getName());
                mBuildingAdapter.setNewData(mFilterBy.getBuinding());
                mFloorAdapter.setNewData(mFilterBy.getFloor());
                break;

            case R.id.btn_confirm_popup:
                // Results are sent before dismiss, and the drawer closes even when no listener is
                // set.
                spliceStr();

                dismiss();
                break;
        }
    }

    /**
     * Builds one comma-joined string per grid; for example, room types [Single, Double] become
     * "Single,Double". An empty selection yields "" but is still added, so the callback always
     * gets exactly three entries.
     */
    private void spliceStr() {
        List<String> backList = new ArrayList<>();
        StringBuilder rtSb = new StringBuilder();
        for (String s : mRoomTypeList) {
            if (rtSb.length() == 0) {
                rtSb.append(s);
            } else {
                rtSb.append(",").append(s) ;
            }
        }

        StringBuilder buildSb = new StringBuilder();
        for (String s : mBuildingList) {
            if (buildSb.length() == 0) {
                buildSb.append(s) ;
            } else {
                buildSb.append(",").append(s) ;
            }
        }

        StringBuilder floorSb = new StringBuilder();
        for (String s : mFloorList) {
            if (floorSb.length() == 0) {
                floorSb.append(s);
            } else {
                floorSb.append(",").append(s) ;
            }
        }

        // Index 0 holds room types, 1 buildings and 2 floors.
        backList.add(rtSb.toString());
        backList.add(buildSb.toString());
        backList.add(floorSb.toString());

        if (mOnItemDataListener != null) {
            mOnItemDataListener.onItemData(backList);
        }

    }

    /**
     * Only a listener set before confirm is pressed receives the result; passing null drops it.
     */
    public void setOnItemDataListener(OnItemDataListener listener) {
        this.mOnItemDataListener = listener;
    }

    public interface OnItemDataListener {
        void onItemData(List<String> backList);
    }

    @Override
    protected int getImplLayoutId() {
        // This is the layout the drawer inflates; it must contain every id looked up in onCreate
        // and onClick.
        return R.layout.sliding_menu;
    }
}

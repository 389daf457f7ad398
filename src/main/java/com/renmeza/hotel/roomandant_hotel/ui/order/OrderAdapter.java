/*
 * Binds each Order.DataBean to an order row. convert fills the hotel name, rooms, completion time,
 * a time-since-dispatch label and the cost. orderStatus then sets the status text, the time label,
 * the colours and the action button for status codes 0 to 7. Clicks on the action button and on
 * the whole row are registered as child clicks for the hosting list to handle.
 */
package com.renmeza.hotel.roomandant_hotel.ui.order;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.bean.Order;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<Order.DataBean, BaseViewHolder> {

    public OrderAdapter(@Nullable List<Order.DataBean> data) {
        super(R.layout.adapter_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Order.DataBean item) {
        // tv_complete_time starts as the finished time; orderStatus overwrites it with the commit
        // time for statuses 4 and 7 and with the cancel time for status 6.
        helper.setText(R.id.tv_hotel_name_order, item.getHotel_name())
                .setText(R.id.tv_room_number_order, item.getRoom_list())
                .setText(R.id.tv_complete_time, item.getFinished_at())
                .setText(R.id.tv_send_order_time_item_order, getTime(item.getCreated_at()) + "前派单");
        // Rows are recycled, so both branches set the urgent view's visibility explicitly. An
        // urgent amount of 0 hides it and shows only the actual cost. Any other amount keeps it
        // visible: an actual cost of 80 with an urgent amount of 20 shows "￥80 + " beside "￥20".
        if (item.getUrgent_money() == 0) {
            helper.setGone(R.id.tv_urgent_amount_order, false);//订单加急金额
            helper.setText(R.id.tv_cost_order, "￥" + item.getActual_money());
            helper.setGone(R.id.tv_urgent_amount_order, false);//订单加急金额
        } else {
            helper.setText(R.id.tv_cost_order, "￥" + item.getActual_money() + " + ")
                    .setText(R.id.tv_urgent_amount_order, "￥" + item.getUrgent_money());
            helper.setGone(R.id.tv_urgent_amount_order, true);//订单加急金额
        }
        // Runs after the fields above, so its time title and time override the values set there.
        orderStatus(helper, item);
        // Both ids are registered on each bind; clicks on them go to the adapter's child-click
        // listener instead of the item-click listener.
        helper.addOnClickListener(R.id.btn_item_order)
                .addOnClickListener(R.id.ll_item_order);
    }

    /**
     * A null date returns the fixed one-minute text. Otherwise the span between the date and now
     * is taken at precision 3. Every '-' in that text is removed, so the span of a past creation
     * time loses its sign.
     */
    private String getTime(String date) {
        if (date == null) {
            return "1分钟";
        } else {
            // 距今时间跨度，精度为3
            return TimeUtils.getFitTimeSpanByNow(date, 3).replace("-", "");
        }
    }

    /**
     * Picks texts, colours and visibility from the status code. Each case sets only some of the
     * views, and a view a case leaves alone keeps what the row's previous binding set. A code
     * outside 0 to 7 matches no case, so all status views stay as last bound.
     */
    private void orderStatus(BaseViewHolder helper, Order.DataBean item) {
        switch (item.getStatus()) {
            // No action button; the time line shows the required completion time.
            case 0://待发单
                helper.setText(R.id.tv_status_order, "待发单")
                        .setText(R.id.tv_time_title_order, "要求完成时间:")
                        .setText(R.id.tv_complete_time, item.getFinished_at());
                helper.setGone(R.id.btn_item_order, false);
                break;
            // The button is shown with the urgent label; the status is yellow and the
            // dispatch-time text is grey.
            case 1://派单中
                helper.setText(R.id.tv_status_order, "派单中")
                        .setText(R.id.btn_item_order, "加急")
                        .setText(R.id.tv_time_title_order, "要求完成时间:")
                        .setText(R.id.tv_complete_time, item.getFinished_at())
                        .setTextColor(R.id.tv_status_order, mContext.getResources().getColor(R.color.colorYellow))
                        .setTextColor(R.id.tv_send_order_time_item_order, mContext.getResources().getColor(R.color.color8D));
                helper.setGone(R.id.tv_send_order_time_item_order, true);
                helper.setGone(R.id.btn_item_order, true);
                break;
            // Same layout as dispatching, but the button carries the urge label.
            case 2://待打扫
                helper.setText(R.id.tv_status_order, "待打扫")
                        .setText(R.id.btn_item_order, "催单")
                        .setText(R.id.tv_time_title_order, "要求完成时间:")
                        .setText(R.id.tv_complete_time, item.getFinished_at())
                        .setTextColor(R.id.tv_status_order, mContext.getResources().getColor(R.color.colorYellow))
                        .setTextColor(R.id.tv_send_order_time_item_order, mContext.getResources().getColor(R.color.color8D));
                helper.setGone(R.id.tv_send_order_time_item_order, true);
                helper.setGone(R.id.btn_item_order, true);
                break;
            // Like the to-be-cleaned case, except that the dispatch-time text is also yellow.
            case 3://打扫中
                helper.setText(R.id.tv_status_order, "打扫中")
                        .setText(R.id.btn_item_order, "催单")
                        .setText(R.id.tv_time_title_order, "要求完成时间:")
                        .setText(R.id.tv_complete_time, item.getFinished_at())
                        .setTextColor(R.id.tv_status_order, mContext.getResources().getColor(R.color.colorYellow))
                        .setTextColor(R.id.tv_send_order_time_item_order, mContext.getResources().getColor(R.color.colorYellow));
                helper.setGone(R.id.tv_send_order_time_item_order, true);
                helper.setGone(R.id.btn_item_order, true);
                break;
            // The button becomes the audit action, the time line switches to the actual completion
            // time from the commit time, and both texts turn green.
            case 4://待审核
                helper.setText(R.id.tv_status_order, "待审核")
                        .setText(R.id.btn_item_order, "审核")
                        .setText(R.id.tv_time_title_order, "实际完成时间:")
                        .setText(R.id.tv_complete_time, item.getCommited_at())
                        .setTextColor(R.id.tv_status_order, mContext.getResources().getColor(R.color.colorGreen))
                        .setTextColor(R.id.tv_send_order_time_item_order, mContext.getResources().getColor(R.color.colorGreen));
                helper.setGone(R.id.tv_send_order_time_item_order, true);
                helper.setGone(R.id.btn_item_order, true);
                break;
            // Only the status text changes and the button is hidden; the time line keeps the
            // finished time set in convert.
            case 5://待返工
                helper.setText(R.id.tv_status_order, "待返工");
                helper.setGone(R.id.btn_item_order, false);
                break;
            // Shows the cancel time under its own title, greys the status, and hides both the
            // button and the dispatch-time text.
            case 6://已取消
                helper.setText(R.id.tv_status_order, "已取消")
                        .setText(R.id.tv_time_title_order, "取消时间:")
                        .setText(R.id.tv_complete_time, item.getCanceled_at())
                        .setTextColor(R.id.tv_status_order, mContext.getResources().getColor(R.color.color8D));
                helper.setGone(R.id.btn_item_order, false);
                helper.setGone(R.id.tv_send_order_time_item_order, false);
                break;
            // Shows the commit time as the actual completion time in green, with the button and
            // the dispatch-time text hidden.
            case 7://已完成
                helper.setText(R.id.tv_status_order, "已完成")
                        .setText(R.id.tv_time_title_order, "实际完成时间:")
                        .setText(R.id.tv_complete_time, item.getCommited_at())
                        .setTextColor(R.id.tv_status_order, mContext.getResources().getColor(R.color.colorGreen));
                helper.setGone(R.id.btn_item_order, false);
                helper.setGone(R.id.tv_send_order_time_item_order, false);
                break;
        }
    }
}

/*
 * Shows each failure reason as one row of adapter_audit_not_passed, putting its information text
 * into tv_audit. Row colours are set by the activity when a row is tapped, not here.
 */
package com.renmeza.hotel.roomandant_hotel.ui.audit;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.bean.AuditNotPassed;

import java.util.List;

/**
 * 审核不通过理由列表
 */
public class AuditNotPassedAdapter extends BaseQuickAdapter<AuditNotPassed,BaseViewHolder> {

    public AuditNotPassedAdapter( @Nullable List<AuditNotPassed> data) {
        super(R.layout.adapter_audit_not_passed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditNotPassed item) {

        helper.setText(R.id.tv_audit,item.getInformation());

    }
}

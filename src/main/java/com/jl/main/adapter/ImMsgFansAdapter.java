/*
 * Lists followers with avatar, name and signature, plus a follow button whose text and colours
 * show whether each one is followed (isattention 1). Tapping the button only sends the follow
 * request; the row changes when updateItem is called with the new state.
 */
package com.jl.main.adapter;

import android.content.Context;
import android.view.View;

import com.jl.common.adapter.TextRowAdapter;
import com.jl.common.adapter.TextRowHolder;
import com.jl.common.http.CommonHttpUtil;
import com.jl.main.R;
import com.jl.main.bean.ImMsgFansBean;

public class ImMsgFansAdapter extends TextRowAdapter<ImMsgFansBean> {

    private View.OnClickListener mFollowClickListener;

    public ImMsgFansAdapter(Context context) {
        super(context);
        mFollowClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's tag holds the row position set in onBind.
                CommonHttpUtil.setAttention(mList.get((int) v.getTag()).getUid());
            }
        };
    }

    @Override
    protected void onBind(TextRowHolder vh, ImMsgFansBean bean, int position) {
        vh.setData(bean.getUserNiceName(), bean.getSignature(), null);
        vh.setAvatar(mContext, bean.getAvatar());
        vh.setOnClick(position, mOnClickListener);
        // Any value other than 1 is shown as not followed.
        boolean following = bean.getIsattention() == 1;
        vh.mFollow.setVisibility(View.VISIBLE);
        vh.mFollow.setText(following ? R.string.following : R.string.follow);
        vh.mFollow.setTextColor(mContext.getResources().getColor(following ? R.color.textColor2 : R.color.white));
        vh.mFollow.setBackgroundResource(following ? R.color.gray1 : R.color.global);
        // Reset on each bind because buttons are recycled between rows.
        vh.mFollow.setTag(position);
        vh.mFollow.setOnClickListener(mFollowClickListener);
    }

    /**
     * Updates and redraws every row with that uid, not just the first match.
     */
    public void updateItem(String toUid, int isAttention) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getUid().equals(toUid)) {
                mList.get(i).setIsattention(isAttention);
                notifyItemChanged(i);
            }
        }
    }
}

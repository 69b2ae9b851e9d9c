/*
 * Shows a menu of options, each with an icon and a title, in a PopupWindow beside a long-pressed
 * message view. The options are laid out in a grid of at most five columns. The constructor builds
 * the window and its RecyclerView once; callers then set the anchor and listeners and call show.
 * show measures the content, centres it horizontally over the anchor and clamps it to the screen,
 * and falls back to below the anchor when there is not enough room above. It then points the
 * triangle indicator at the anchor. A tapped option is reported by its adapter position.
 */
package io.rong.imkit.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;
import io.rong.imkit.config.IMKitThemeManager;

import java.util.List;

/**
 * 消息列表长按点击唤起菜单
 */
public class MessageLongClickPopup {
    private PopupWindow mPopupWindow;
    private Context mContext;
    private List<OptionItem> mOptionItems;
    private OptionsPopupDialog.OnOptionsItemClickedListener mItemClickedListener;
    private DialogInterface.OnDismissListener mOnDismissListener;
    /**
     * When this is null, show centres the popup in the Activity window and hides the triangle.
     */
    private View mAnchorView;
    private ImageView mTriangleIndicator;
    private View mContentContainer;

    public MessageLongClickPopup(Context context, List<OptionItem> items) {
        this.mContext = context;
        this.mOptionItems = items;
        initPopupWindow();
    }

    /**
     * Places the triangle under the anchor's centre, measured from the popup's left edge. At
     * density 2, anchorX 100, anchorWidth 200 and popupX 50 give a centre of 200 and a bubbleLeft
     * of 200 - 50 - 16 = 134. That value is then clamped between -8 and popupWidth - 24, so with a
     * popupWidth of 300 it stays 134.
     */
    private void adjustTriangleIndicator(int anchorX, int anchorWidth, int popupX, int popupWidth, boolean showAbove) {
        if (mTriangleIndicator == null || mContentContainer == null) {
            return;
        }

        mTriangleIndicator.setVisibility(View.VISIBLE);

        int anchorCenterX = anchorX + anchorWidth / 2;
        int bubbleLeft = anchorCenterX - popupX - dpToPx(8);

        int bubbleLeftMargin = -dpToPx(4);
        int bubbleRightMargin = popupWidth - dpToPx(12);

        if (bubbleLeft < bubbleLeftMargin) {
            bubbleLeft = bubbleLeftMargin;
        } else if (bubbleLeft > bubbleRightMargin) {
            bubbleLeft = bubbleRightMargin;
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTriangleIndicator.getLayoutParams();
        lp.leftMargin = bubbleLeft;

        // When the popup is above the anchor, the triangle is flipped to point down and sits at
        // the bottom, so the content gets a 7 dp bottom margin. When the popup is below, the
        // triangle points up from the top and the margin moves to the top.
        if (showAbove) {
            mTriangleIndicator.setRotation(180);
            lp.gravity = Gravity.START | Gravity.BOTTOM;
            params.topMargin = 0;
            params.bottomMargin = dpToPx(7);
        } else {
            mTriangleIndicator.setRotation(0);
            lp.gravity = Gravity.START | Gravity.TOP;
            params.topMargin = dpToPx(7);
            params.bottomMargin = 0;
        }
        mTriangleIndicator.setLayoutParams(lp);
        mContentContainer.setLayoutParams(params);
    }

    /**
     * Rounds to the nearest pixel. For example, 3 dp at density 2.625 is 7.875; adding 0.5 gives
     * 8.375, which truncates to 8.
     */
    private int dpToPx(int dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Looks up the platform dimension status_bar_height by name and returns 0 when it is not
     * found. In that case the top limit used in show is only the 40 dp allowance.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.rc_popup_message_long_click, null);

        RecyclerView recyclerView = root.findViewById(R.id.rc_recycler_message_long_click);
        mTriangleIndicator = root.findViewById(R.id.rc_popup_triangle_indicator);
        mContentContainer = root.findViewById(R.id.rc_popup_content_container);

        // Uses one column per option, up to five. Three options make a single row of three, and
        // seven options make a row of five and a row of two.
        int spanCount = Math.min(mOptionItems.size(), 5);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));

        OptionsAdapter adapter = new OptionsAdapter(mOptionItems);
        recyclerView.setAdapter(adapter);

        // The last argument makes the window focusable. Together with the background drawable and
        // the outside-touchable flag below, this lets a touch outside the popup dismiss it.
        mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
        mPopupWindow.setOutsideTouchable(true);
        // The popup neither requests nor adjusts for the soft keyboard, so an open keyboard does
        // not move it.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // Forwards every dismissal of the window, whatever caused it, to the listener given to
        // setOnDismissListener, passing no dialog object.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(null);
                }
            }
        });

        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    public static MessageLongClickPopup newInstance(@NonNull Context context, @NonNull List<OptionItem> items) {
        return new MessageLongClickPopup(context, items);
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public MessageLongClickPopup setAnchorView(View view) {
        this.mAnchorView = view;
        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    public MessageLongClickPopup setOptionsPopupDialogListener(OptionsPopupDialog.OnOptionsItemClickedListener clickedListener) {
        mItemClickedListener = clickedListener;
        return this;
    }

    public void show() {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (mPopupWindow == null) {
            return;
        }

        if (mAnchorView != null) {
            // 获取锚点控件在屏幕中的位置
            int[] location = new int[2];
            mAnchorView.getLocationOnScreen(location);

            // 先测量弹框的大小
            View contentView = mPopupWindow.getContentView();
            // Measured again with unspecified specs so the size is the content's natural size, not
            // one limited by the screen.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int popupHeight = contentView.getMeasuredHeight();
            int popupWidth = contentView.getMeasuredWidth();

            int statusBarHeight = getStatusBarHeight();
            int airButtonHeight = dpToPx(40);
            // The popup may not start above this line, which is the status bar height plus a 40 dp
            // allowance.
            int topMargin = statusBarHeight + airButtonHeight;

            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            int marginHorizontal = dpToPx(10);

            // Centres the popup on the anchor, then keeps it 10 dp from both screen edges. At
            // density 2 on a 1080 px wide screen, an anchor at x 0 with width 200 and a popup 600
            // wide give 0 + 100 - 300 = -200, which is clamped to 20.
            int xOff = location[0] + mAnchorView.getWidth() / 2 - popupWidth / 2;
            if (xOff < marginHorizontal) {
                xOff = marginHorizontal;
            } else if (xOff + popupWidth > screenWidth - marginHorizontal) {
                xOff = screenWidth - popupWidth - marginHorizontal;
            }

            int yOff;
            boolean showAbove;

            // Placing the popup above is tried first; if its top would cross topMargin, it goes
            // directly below the anchor instead. For example, an anchor top of 300 and a popup
            // height of 400 give -100. That is under a topMargin of 140, so yOff becomes 300 plus
            // the anchor height.
            yOff = location[1] - popupHeight;
            showAbove = true;

            if (yOff < topMargin) {
                yOff = location[1] + mAnchorView.getHeight();
                showAbove = false;
            }

            adjustTriangleIndicator(location[0], mAnchorView.getWidth(), xOff, popupWidth, showAbove);
            mPopupWindow.showAtLocation(mAnchorView, Gravity.NO_GRAVITY, xOff, yOff);
        } else {
            if (mTriangleIndicator != null) {
                mTriangleIndicator.setVisibility(View.GONE);
            }
            // Without an anchor, the popup is shown only when the context is an Activity, centred
            // on its decor view. Otherwise nothing appears.
            if (mContext instanceof Activity) {
                View rootView = ((Activity) mContext).getWindow().getDecorView();
                mPopupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            }
        }
    }

    public static class OptionItem {
        public String title;
        public int iconResId;

        public OptionItem(String title, int iconResId) {
            this.title = title;
            this.iconResId = iconResId;
        }
    }

    public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.ViewHolder> {
        private List<OptionItem> items;

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iconView;
            TextView titleView;

            public ViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.rc_popup_item_icon);
                titleView = itemView.findViewById(R.id.rc_popup_item_text);
            }
        }

        public OptionsAdapter(List<OptionItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            OptionItem item = items.get(position);
            holder.titleView.setText(item.title);

            // An icon id of 0 means the item has no icon. Otherwise iconResId is resolved through
            // IMKitThemeManager.getAttrResId, and a resolved value of 0 also hides the icon.
            if (item.iconResId != 0) {
                int resId = IMKitThemeManager.getAttrResId(mContext, item.iconResId);
                if (resId != 0) {
                    holder.iconView.setImageResource(resId);
                    holder.iconView.setVisibility(View.VISIBLE);
                } else {
                    holder.iconView.setVisibility(View.GONE);
                }
            } else {
                holder.iconView.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickedListener != null) {
                        // Uses the holder's current adapter position rather than the position it
                        // was bound at. The popup is dismissed only after a listener has received
                        // the click; with no listener, a tap does nothing.
                        mItemClickedListener.onOptionsItemClicked(holder.getAdapterPosition());
                        MessageLongClickPopup.this.dismiss();
                    }
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rc_popup_message_long_click_item, parent, false);
            return new ViewHolder(view);
        }
    }

}

/*
 * Binds the order detail list, where each OrderInfoAdapterBean's item type picks one of six
 * layouts: refund record, comment, two help entries, complaint and blacklist actions, and a refund
 * audit form. convert hands each item to bindItem, which fills the views and wires clicks, and
 * image taps open ImageEnlargeActivity with the image list and the tapped index. The audit form
 * keeps its state in public fields (auditResult, photoFiles, selectedMedia, remarkEdit,
 * textLength) that other code can read. showPhotoDialog and remarkWatcher feed that state. The
 * photo dialog casts the context to OrderInfoActivity, so the list must be shown inside that
 * activity.
 */
package com.solrovan.ne.rentalnumber.mine.ui.adapter;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.OrderInfoAdapterBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ComplaintActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.ImageEnlargeActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.LaHeiBuyerActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.OrderInfoActivity;
import com.solrovan.ne.rentalnumber.mine.ui.view.RatingStarView;
import com.solrovan.ne.rentalnumber.mvp.ui.view.MyGridView;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ClickAspect;
import unnamed.CacheUtils;
import unnamed.FileGridAdapter;
import unnamed.ImageGridAdapter;
import unnamed.PhotoVideoDialog;
import unnamed.PictureHelper;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import io.reactivex.functions.Consumer;

public class OrderInfoAdapter extends BaseMultiItemQuickAdapter {
    private ImageGridAdapter imagesAdapter;//退租订单:退租申请时的图片列表
    private ImageGridAdapter auditImagesAdapter;//退租订单:审核结果图片列表
    private ImageView agreeView;//同意图标
    private ImageView rejectView;//拒绝图标
    private boolean initialized = false;
    /**
     * Photo grid adapter of the audit form, built again on each bind of a type 5 item over the
     * same photoFiles list.
     */
    public FileGridAdapter imageAdapter;
    /**
     * Files shown in the audit form's photo grid; this one list is handed to every FileGridAdapter
     * built in bindItem and passed whole to ImageEnlargeActivity, so it outlives rebinding.
     */
    public ArrayList<File> photoFiles = new ArrayList<>();
    public StringBuffer textBuffer = new StringBuffer();
    /**
     * Picker results for the audit photos, trimmed by index whenever the grid reports a delete.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public MyGridView photoGrid;
    public EditText remarkEdit;
    /**
     * Audit choice: 1 (the default) after the agree icon is tapped, 2 after the reject icon.
     */
    public int auditResult = 1;
    /**
     * Length of the remark text, set by remarkWatcher on every change, including the over-long
     * length measured before trimming.
     */
    public int textLength = 0;

    @Override 
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        bindItem(baseViewHolder, (OrderInfoAdapterBean) obj);
    }

    /**
     * Registers the item type to layout mapping; item types outside 0 to 5 have no layout
     * registered here.
     */
    public OrderInfoAdapter(@Nullable List list) {
        super(list);
        addItemType(0, R.layout.item_order_info_refund);
        addItemType(1, R.layout.item_order_info_comment);
        addItemType(2, R.layout.item_order_info_shq);
        addItemType(3, R.layout.item_order_info_game_help);
        addItemType(4, R.layout.item_order_info_pullblack);
        addItemType(5, R.layout.item_order_master_audit);
    }

    /**
     * Dispatches on the holder's view type. Holders are recycled, so every branch wires its
     * listeners again on each bind, and each listener captures the bean from this bind.
     */
    protected void bindItem(final BaseViewHolder baseViewHolder, final OrderInfoAdapterBean orderInfoAdapterBean) {
        if (baseViewHolder.getItemViewType() == 2) {
            // Only registers the child view for clicks; the action is left to the item child click
            // listener set on this adapter.
            baseViewHolder.addOnClickListener(R.id.ll_shq_help);
        } else if (baseViewHolder.getItemViewType() == 3) {
            baseViewHolder.addOnClickListener(R.id.rl_mobile_game);
        } else if (baseViewHolder.getItemViewType() == 0) {
            baseViewHolder.setVisible(R.id.ll_item_refund_title, true).setVisible(R.id.iv_item_refund_state, true);
            // Maps refund state 1, 0, -1 and -2 to the agree, in-process, rejected and cancelled
            // icons. Any other value sets no image, so a recycled view keeps its previous icon.
            if (orderInfoAdapterBean.getState() == 1) {
                baseViewHolder.setImageResource(R.id.iv_item_refund_state, R.mipmap.examine_agree);
            } else if (orderInfoAdapterBean.getState() == 0) {
                baseViewHolder.setImageResource(R.id.iv_item_refund_state, R.mipmap.examine_process);
            } else if (orderInfoAdapterBean.getState() == -1) {
                baseViewHolder.setImageResource(R.id.iv_item_refund_state, R.mipmap.examine_unagree);
            } else if (orderInfoAdapterBean.getState() == -2) {
                baseViewHolder.setImageResource(R.id.iv_item_refund_state, R.mipmap.examine_cancel);
            }
            // New grid adapters on each bind; the fields only ever point at the adapters of the
            // most recently bound refund item.
            this.imagesAdapter = new ImageGridAdapter(this.mContext);
            this.auditImagesAdapter = new ImageGridAdapter(this.mContext);
            // The audit image section is shown only when the audit list has entries, while the
            // applicant's grid is always set.
            baseViewHolder.setAdapter(R.id.gv_images1, this.imagesAdapter).setAdapter(R.id.gv_images2, this.auditImagesAdapter).setGone(R.id.ll_audit_images, orderInfoAdapterBean.getAuditList().size() != 0);
            this.imagesAdapter.setImages(orderInfoAdapterBean.getImagesList());
            this.auditImagesAdapter.setImages(orderInfoAdapterBean.getAuditList());
            ((MyGridView) baseViewHolder.getView(R.id.gv_images1)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SingleClick
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    ClickAspect.trackItemClick(this, adapterView, view, i, j);
                    // Opens the enlarger on the applicant's images at the tapped index; for
                    // example, the third thumbnail gives pos 2.
                    Intent intent = new Intent(OrderInfoAdapter.this.mContext, ImageEnlargeActivity.class);
                    intent.putExtra("images", (Serializable) orderInfoAdapterBean.getImagesList());
                    intent.putExtra("pos", i);
                    OrderInfoAdapter.this.mContext.startActivity(intent);
                }
            });
            ((MyGridView) baseViewHolder.getView(R.id.gv_images2)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SingleClick
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    ClickAspect.trackItemClick(this, adapterView, view, i, j);
                    Intent intent = new Intent(OrderInfoAdapter.this.mContext, ImageEnlargeActivity.class);
                    // Same as the first grid, but over the audit result images.
                    intent.putExtra("images", (Serializable) orderInfoAdapterBean.getAuditList());
                    intent.putExtra("pos", i);
                    OrderInfoAdapter.this.mContext.startActivity(intent);
                }
            });
            baseViewHolder.setText(R.id.tv_refund_time, orderInfoAdapterBean.getRefund_time()).setText(R.id.refund_account, orderInfoAdapterBean.getRefund_account()).setText(R.id.tv_refund_info, orderInfoAdapterBean.getRefund_info()).setText(R.id.tv_owner_result, orderInfoAdapterBean.getOwner_result()).setText(R.id.tv_vv_result, orderInfoAdapterBean.getVv_result());
        } else if (baseViewHolder.getItemViewType() == 1) {
            // The reply block and its divider are gone when the author reply is null or empty, so
            // a comment without a reply shows only the name, text and stars.
            baseViewHolder.setText(R.id.tv_username, orderInfoAdapterBean.getUsername()).setText(R.id.tv_comment, orderInfoAdapterBean.getContent()).setText(R.id.tv_reply, orderInfoAdapterBean.getAuthor_reply()).setGone(R.id.ll_reply, !TextUtils.isEmpty(orderInfoAdapterBean.getAuthor_reply())).setGone(R.id.view_line, !TextUtils.isEmpty(orderInfoAdapterBean.getAuthor_reply()));
            ((RatingStarView) baseViewHolder.getView(R.id.rsv_score)).setRating(orderInfoAdapterBean.getScore());
        } else if (baseViewHolder.getItemViewType() == 4) {
            baseViewHolder.getView(R.id.ll_complaint).setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View view) {
                    ClickAspect.trackViewClick(this, view);
                    Intent intent = new Intent(OrderInfoAdapter.this.mContext, ComplaintActivity.class);
                    // The order id goes into both intents as a string, and the blacklist screen
                    // also gets buyer_id as a string.
                    intent.putExtra("orderId", String.valueOf(orderInfoAdapterBean.getId()));
                    OrderInfoAdapter.this.mContext.startActivity(intent);
                }
            });
            baseViewHolder.getView(R.id.ll_pullblack).setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View view) {
                    ClickAspect.trackViewClick(this, view);
                    Intent intent = new Intent(OrderInfoAdapter.this.mContext, LaHeiBuyerActivity.class);
                    intent.putExtra("orderId", String.valueOf(orderInfoAdapterBean.getId()));
                    intent.putExtra("buyer_id", String.valueOf(orderInfoAdapterBean.getBuyer_id()));
                    OrderInfoAdapter.this.mContext.startActivity(intent);
                }
            });
        } else if (baseViewHolder.getItemViewType() == 5) {
            // The audit form reuses the refund record's view ids for time, account and info, and
            // it replaces imagesAdapter just as type 0 does.
            baseViewHolder.setText(R.id.tv_refund_time, orderInfoAdapterBean.getRefund_time()).setText(R.id.refund_account, orderInfoAdapterBean.getRefund_account()).setText(R.id.tv_refund_info, orderInfoAdapterBean.getRefund_info());
            this.imagesAdapter = new ImageGridAdapter(this.mContext);
            baseViewHolder.setAdapter(R.id.gv_images1, this.imagesAdapter);
            this.imagesAdapter.setImages(orderInfoAdapterBean.getImagesList());
            ((MyGridView) baseViewHolder.getView(R.id.gv_images1)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SingleClick
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    ClickAspect.trackItemClick(this, adapterView, view, i, j);
                    Intent intent = new Intent(OrderInfoAdapter.this.mContext, ImageEnlargeActivity.class);
                    intent.putExtra("images", (Serializable) orderInfoAdapterBean.getImagesList());
                    intent.putExtra("pos", i);
                    OrderInfoAdapter.this.mContext.startActivity(intent);
                }
            });
            // The agree and reject icons work as a two-way toggle: each tap swaps the two images
            // and sets auditResult to 1 or 2. The field keeps its value across binds.
            this.agreeView = (ImageView) baseViewHolder.getView(R.id.iv_argee);
            this.rejectView = (ImageView) baseViewHolder.getView(R.id.iv_reject);
            this.agreeView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View view) {
                    ClickAspect.trackViewClick(this, view);
                    OrderInfoAdapter.this.agreeView.setImageResource(R.mipmap.img_argee);
                    OrderInfoAdapter.this.rejectView.setImageResource(R.mipmap.img_unargee);
                    OrderInfoAdapter.this.auditResult = 1;
                }
            });
            this.rejectView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View view) {
                    ClickAspect.trackViewClick(this, view);
                    OrderInfoAdapter.this.agreeView.setImageResource(R.mipmap.img_unargee);
                    OrderInfoAdapter.this.rejectView.setImageResource(R.mipmap.img_argee);
                    OrderInfoAdapter.this.auditResult = 2;
                }
            });
            this.photoGrid = (MyGridView) baseViewHolder.getView(R.id.gd_gridview);
            // The grid shows the shared photoFiles list and is capped at five entries.
            this.imageAdapter = new FileGridAdapter(this.photoFiles, this.mContext);
            this.imageAdapter.setMaxCount(5);
            this.imageAdapter.setOnNextClickListener(new FileGridAdapter.OnDeleteListener() {
                @Override
                public void onDelete(int i) {
                    // Drops the same index from selectedMedia, so selectedMedia and the grid's
                    // files have to be kept in the same order.
                    OrderInfoAdapter.this.selectedMedia.remove(i);
                }
            });
            this.photoGrid.setAdapter(this.imageAdapter);
            this.photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SingleClick
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    ClickAspect.trackItemClick(this, adapterView, view, i, j);
                    // Turns the position into a one-based count. Position 5 (count 6) always opens
                    // the enlarger. Otherwise a count beyond the number of files opens the picker
                    // dialog. With two files, position 2 gives count 3 > 2 and opens the dialog,
                    // while position 1 opens the enlarger at index 1.
                    int i2 = i + 1;
                    if (i2 == 6) {
                        Intent intent = new Intent(OrderInfoAdapter.this.mContext, ImageEnlargeActivity.class);
                        intent.putExtra("images", OrderInfoAdapter.this.photoFiles);
                        intent.putExtra("pos", i);
                        OrderInfoAdapter.this.mContext.startActivity(intent);
                    } else if (i2 > OrderInfoAdapter.this.photoFiles.size()) {
                        OrderInfoAdapter.this.showPhotoDialog();
                    } else {
                        Intent intent2 = new Intent(OrderInfoAdapter.this.mContext, ImageEnlargeActivity.class);
                        intent2.putExtra("images", OrderInfoAdapter.this.photoFiles);
                        intent2.putExtra("pos", i);
                        OrderInfoAdapter.this.mContext.startActivity(intent2);
                    }
                }
            });
            // Submit is registered as a child click, so the item child click listener set on this
            // adapter handles it.
            baseViewHolder.addOnClickListener(R.id.tv_submit);
            this.remarkEdit = (EditText) baseViewHolder.getView(R.id.et_remark_content);
            // Removing before adding keeps a recycled EditText from carrying the watcher twice,
            // which would run the 150-character check twice per edit.
            this.remarkEdit.removeTextChangedListener(this.remarkWatcher);
            this.remarkEdit.addTextChangedListener(this.remarkWatcher);
        }
    }

    /**
     * Offers camera or gallery. Both paths first ask the host activity's RxPermissions for camera
     * and storage access, and it emits true only when every requested permission is granted.
     */
    private void showPhotoDialog() {
        PhotoVideoDialog photoVideoDialog = new PhotoVideoDialog(this.mContext);
        photoVideoDialog.setOnPhotoOrVideoClickListener(new PhotoVideoDialog.PhotoVideoListener() {
            @Override
            public void onOptionSelected(int i) {
                // Ids other than the photo and select buttons do nothing.
                if (i != R.id.id_btn_photo) {
                    if (i != R.id.id_btn_select) {
                        return;
                    }
                    ((OrderInfoActivity) OrderInfoAdapter.this.mContext).rxPermissions.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer() {
                        @Override
                        public void accept(Object obj) throws Exception {
                            onPermissionResult(((Boolean) obj).booleanValue());
                        }

                        public void onPermissionResult(boolean z) throws Exception {
                            if (z) {
                                // The gallery is opened with a limit of 5, matching the grid's max
                                // count, and with the compress cache directory.
                                PictureHelper.openGallery((OrderInfoActivity) OrderInfoAdapter.this.mContext, null, false, 5, true, CacheUtils.getCompressDir().getPath(), null);
                            } else {
                                ToastUtil.show("请申请权限");
                            }
                        }
                    });
                } else {
                    ((OrderInfoActivity) OrderInfoAdapter.this.mContext).rxPermissions.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer() {
                        @Override
                        public void accept(Object obj) throws Exception {
                            onPermissionResult(((Boolean) obj).booleanValue());
                        }

                        public void onPermissionResult(boolean z) throws Exception {
                            if (z) {
                                // The camera gets the .JPEG suffix, the image cache directory and
                                // the compress cache directory.
                                PictureHelper.openCamera((OrderInfoActivity) OrderInfoAdapter.this.mContext, null, ".JPEG", CacheUtils.getImageDir().getPath(), true, CacheUtils.getCompressDir().getPath());
                            } else {
                                ToastUtil.show("请申请权限哦，亲!");
                            }
                        }
                    });
                }
            }
        });
        photoVideoDialog.show();
        // 按弹窗类型上报 show 调用
        int handled;
        // Each tracking hook is asked in turn. The handled flag skips later checks once one has
        // reported, so at most one track call runs for this show.
        if (ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.trackDialogShow((Dialog) photoVideoDialog);
            handled = 1;
        } else {
            handled = 0;
        }
        if (handled == 0 && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "()V",
                "android/widget/Toast")) {
            ClickAspect.trackToastShow((Toast) (Object) photoVideoDialog);
            handled = 1;
        }
        if (handled == 0 && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) photoVideoDialog);
            handled = 1;
        }
        if (handled == 0 && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            ClickAspect.trackPopupMenuShow((PopupMenu) (Object) photoVideoDialog);
        }
    }

    /**
     * Caps the remark at 150 characters. beforeTextChanged keeps the text, and afterTextChanged
     * measures it into textLength and trims it when it is longer.
     */
    TextWatcher remarkWatcher = new TextWatcher() {
        private CharSequence lastText;
        private int selEnd;
        private int selStart;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            this.lastText = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The selection is read before trimming so the cursor can be put back after setText.
            this.selStart = OrderInfoAdapter.this.remarkEdit.getSelectionStart();
            this.selEnd = OrderInfoAdapter.this.remarkEdit.getSelectionEnd();
            OrderInfoAdapter.this.textLength = this.lastText.length();
            if (this.lastText.length() > 150) {
                ToastUtil.show("你输入的字数已经超过150字的限制");
                // Deletes the character before the cursor. With 151 characters and the cursor at
                // 151, delete(150, 151) leaves 150. Each edit fires this watcher again, and
                // trimming stops once the length is no more than 150. That run stores the cursor of
                // the shortened text in selStart, so i lies within it.
                editable.delete(this.selStart - 1, this.selEnd);
                int i = this.selStart;
                OrderInfoAdapter.this.remarkEdit.setText(editable);
                OrderInfoAdapter.this.remarkEdit.setSelection(i);
            }
        }
    };
}

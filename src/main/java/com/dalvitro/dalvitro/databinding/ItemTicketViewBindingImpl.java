/*
 * Binds one ticket reply row. A TicketItemViewModule supplies a reply module and a date, and the
 * row shows the reply message, the date, and either the customer block or the support block.
 * Setting the variable, or a whole-object change on the observed module, sets dirty bit 0x1, and
 * invalidateAll sets 0x2. A later executeBindings takes and clears those bits under the object
 * lock, then writes text and visibility. Views are found once by mapBindings into a 26-slot array,
 * and the constructor passes them to the base class in that class's parameter order.
 */
package com.dalvitro.dalvitro.databinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ItemTicketViewBindingImpl extends ItemTicketViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slots 5 to 24 hold views reached
        // only by id. Slot 0 is the root, and slots 1 to 4 and 25 are the views that receive bound
        // text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_ticket, 5);
        sViewsWithIds.put(R.id.rl_customer, 6);
        sViewsWithIds.put(R.id.ll_customer, 7);
        sViewsWithIds.put(R.id.iv_customer, 8);
        sViewsWithIds.put(R.id.iv1, 9);
        sViewsWithIds.put(R.id.iv2, 10);
        sViewsWithIds.put(R.id.rl_support, 11);
        sViewsWithIds.put(R.id.ll_supporter, 12);
        sViewsWithIds.put(R.id.iv_supporter, 13);
        sViewsWithIds.put(R.id.iv_supporterv1, 14);
        sViewsWithIds.put(R.id.iv5, 15);
        sViewsWithIds.put(R.id.linear_select, 16);
        sViewsWithIds.put(R.id.linear_satisfied, 17);
        sViewsWithIds.put(R.id.iv_satisfied, 18);
        sViewsWithIds.put(R.id.tv_satisfied, 19);
        sViewsWithIds.put(R.id.linear_unsatisfied, 20);
        sViewsWithIds.put(R.id.iv_unsatisfied, 21);
        sViewsWithIds.put(R.id.tv_unsatisfied, 22);
        sViewsWithIds.put(R.id.et_comment, 23);
        sViewsWithIds.put(R.id.tv_confirm, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 25 has no public field. executeBindings writes the date into it as well as into
     * tvContactTime.
     */
    @NonNull
    private final android.widget.TextView mboundView25;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemTicketViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the highest slot, 25, so every slot from 0 to 25 has room when the
        // layout is walked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemTicketViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only slot 0, the ticket module, is ever
        // registered. The casts follow the base constructor's parameter order, not slot order; for
        // example, the EditText comes from slot 23. Moving a slot in sViewsWithIds means changing
        // the index used here.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only views that take bound values have their tags cleared. Views reached only by id keep
        // theirs.
        this.mboundView0.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.tvContactTime.setTag(null);
        this.tvCustomerMessage.setTag(null);
        this.tvSupporterMessage.setTag(null);
        this.tvTicket.setTag(null);
        // Stores this binding on the root view. The invalidateAll that follows replaces the
        // all-ones starting flags with 0x2 and requests the first bind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1. executeBindings treats both
                // bits alike through its 0x3 mask, so the next bind still rereads everything.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row lead to
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value a fresh object holds before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the ticketViewModule id is accepted. For any other id nothing changes and false is
        // returned.
        if (BR.ticketViewModule == variableId) {
            setTicketViewModule((com.dalvitro.dalvitro.databinding.viewmodule.TicketItemViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTicketViewModule(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.TicketItemViewModule TicketViewModule) {
        // Registering in slot 0 before storing the module routes that module's change
        // notifications to onFieldChange with localFieldId 0.
        updateRegistration(0, TicketViewModule);
        this.mTicketViewModule = TicketViewModule;
        synchronized(this) {
            // Bit 0x1 only marks the module as changed. The views update when the scheduled
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticketViewModule);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, matching the 1 given to the base
                // constructor. Any other slot falls through to false.
                return onChangeTicketViewModule((com.dalvitro.dalvitro.databinding.viewmodule.TicketItemViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTicketViewModule(com.dalvitro.dalvitro.databinding.viewmodule.TicketItemViewModule TicketViewModule, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty. A notification naming one
        // property returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A change that arrives during the bind
            // then sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.databinding.viewmodule.TicketItemViewModule ticketViewModule = mTicketViewModule;
        com.dalvitro.dalvitro.modules.TicketReplyModule ticketViewModuleTicketReplyModule = null;
        java.lang.String ticketViewModuleTicketReplyModuleMessage = null;
        java.lang.String ticketViewModuleDate = null;
        java.lang.String ticketViewModuleTicketReplyModuleSender = null;

        // Mask 0x3 covers the variable bit and the invalidate bit, so a new module or a full
        // invalidate both reread the values.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ticketViewModule != null) {
                    // read ticketViewModule.ticketReplyModule
                    ticketViewModuleTicketReplyModule = ticketViewModule.getTicketReplyModule();
                }


                // The date is read only inside this branch. A module whose reply module is null
                // therefore leaves message, date and sender all null, and both date views receive
                // null.
                if (ticketViewModuleTicketReplyModule != null) {
                    // read ticketViewModule.ticketReplyModule.message
                    ticketViewModuleTicketReplyModuleMessage = ticketViewModuleTicketReplyModule.message;
                    // read ticketViewModule.date
                    ticketViewModuleDate = ticketViewModule.getDate();
                    // read ticketViewModule.ticketReplyModule.sender
                    ticketViewModuleTicketReplyModuleSender = ticketViewModuleTicketReplyModule.sender;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactTime, ticketViewModuleDate);
            // The customer, supporter and ticket views all get the same message text. Which block
            // shows it is decided by the sender below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerMessage, ticketViewModuleTicketReplyModuleMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupporterMessage, ticketViewModuleTicketReplyModuleMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicket, ticketViewModuleTicketReplyModuleMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, ticketViewModuleDate);
            // Sender "buyers" shows the customer block and "seller" shows the support block. A
            // null sender, or any other value, hides both; with a null reply module, for example,
            // rlCustomer and rlSupport both become GONE.
            this.rlCustomer.setVisibility("buyers".equals(ticketViewModuleTicketReplyModuleSender) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.rlSupport.setVisibility("seller".equals(ticketViewModuleTicketReplyModuleSender) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticketViewModule
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

/*
 * Hosts the group manager list screen. Callers build the launching Intent with newIntent, which
 * packs the conversation identifier and the current user's role into its extras. onCreate then has
 * the kit fragment factory create the fragment from those extras and places it in the container of
 * rc_activity.
 */
package io.rong.imkit.usermanage.group.managerlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.base.BaseActivity;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.GroupMemberRole;

import outline.FragmentTransactionHelper;

public class GroupManagerListActivity extends BaseActivity {
    private Fragment fragment;

    /**
     * identifier is stored as a Parcelable and currentUserRole as a Serializable; createFragment
     * later passes the whole extras Bundle to the factory unchanged.
     */
    public static Intent newIntent(Context context,
                                   ConversationIdentifier identifier,
                                   GroupMemberRole currentUserRole) {
        Intent intent = new Intent(context, GroupManagerListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_CONVERSATION_IDENTIFIER", identifier);
        bundle.putSerializable("KEY_GROUP_MEMBER_ROLE", currentUserRole);
        intent.putExtras(bundle);
        return intent;
    }

    public Fragment createFragment() {
        Bundle bundle;
        // Falls back to an empty Bundle when the Intent has no extras, so the factory is never
        // handed null.
        if (getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
        } else {
            bundle = new Bundle();
        }
        return IMCenter.getKitFragmentFactory().newGroupManagerListFragment(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_activity);
        fragment = createFragment();

        FragmentManager ft = getSupportFragmentManager();
        a_2 transaction = FragmentTransactionHelper.beginTransaction(ft, ft);
        transaction.e(R.id.fl_fragment_container, fragment);
        transaction.g(false);
    }
}

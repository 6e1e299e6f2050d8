/*
 * Hosts the fragment class named by the "fragment" extra, giving it all intent extras as
 * arguments. A DialogFragment is shown, and the activity finishes once that fragment is destroyed
 * other than during a configuration change; any other fragment replaces android.R.id.content. If
 * instantiating or showing throws, the stack trace is printed and the activity finishes.
 */
package com.fenvifen.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class DialogActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra("fragment"), getIntent().getExtras());
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).show(getSupportFragmentManager(), null);
                // Runs the show transaction at once so the dialog is added before the destroy
                // listener starts watching.
                getSupportFragmentManager().executePendingTransactions();
                getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                        // The configuration check keeps a rotation, which destroys and rebuilds
                        // the dialog, from closing the activity.
                        if (f == fragment && !DialogActivity.this.isChangingConfigurations()) {
                            DialogActivity.this.finish();
                        }
                    }
                }, false);
            }else {
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment)
                        .commitAllowingStateLoss();

            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

}

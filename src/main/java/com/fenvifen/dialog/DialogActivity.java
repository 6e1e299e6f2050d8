package com.fenvifen.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class DialogActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra("fragment"), getIntent().getExtras());
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).show(getSupportFragmentManager(), null);
                getSupportFragmentManager().executePendingTransactions();
                ((DialogFragment) fragment).onDismiss(new DialogInterface() {
                    @Override
                    public void cancel() {
                        DialogActivity.this.finish();
                    }

                    @Override
                    public void dismiss() {
                        DialogActivity.this.finish();
                    }
                });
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

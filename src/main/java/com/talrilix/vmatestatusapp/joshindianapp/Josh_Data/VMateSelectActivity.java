/*
 * Shows the vmatevideoactivity_select layout and adds no behaviour of its own.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talrilix.vmatestatusapp.R;

public class VMateSelectActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vmatevideoactivity_select);

    }

}

/*
 * Shows one full image whose resource id arrives in the drawable extra, with a back control that
 * finishes the screen.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dorvevan.xiamen.R;

public class ZhanweiTuDetail extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhanweitu_detail);
		ImageView pic=(ImageView) findViewById(R.id.pic);
		if (getIntent()!=null) {
			Bundle bundle = getIntent().getExtras();
			// Bundle.getInt returns 0 when the drawable key is absent.
			int drawable=bundle.getInt("drawable");
			pic.setImageResource(drawable);
		}
		// Finishing pops this Activity, returning to whichever screen started it.
		findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ZhanweiTuDetail.this.finish();
			}
		});
	}

}

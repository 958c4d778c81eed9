/*
 * Displays one picture. It loads the location passed in the "photos" intent extra into the bound
 * ImageView with Picasso, and closes the screen when the image is tapped.
 */
package federations.wangxin.com.trainvideo.ui;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import federations.wangxin.com.trainvideo.R;

/**
 * 放大图片
 */

public class PhotosBigActivity extends BaseActivity {

    @BindView(R.id.vp_photos)
    ImageView iv;
    private String photos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        photos = getIntent().getStringExtra("photos");
        // Picasso loads asynchronously, so the image may appear after the screen is shown.
        Picasso.with(this).load(photos).into(iv);
        iv.setOnClickListener(view -> finish());
    }

}

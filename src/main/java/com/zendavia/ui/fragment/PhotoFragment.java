package com.zendavia.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.a.a.b.a.e_2;
import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.zendavia.R;
import com.zendavia.ui.view.potoview.OnPhotoTapListener;
import com.zendavia.ui.view.potoview.PhotoView;
import com.zendavia.utils.SettingsStore;

public class PhotoFragment extends Fragment implements OnPhotoTapListener 
{
	private String		imageUrl;
	ProgressBar			progressBar;
	PhotoView		    photoView;
	public static PhotoFragment newInstance(String imageUrl) 
	{
		final PhotoFragment imageFragment = new PhotoFragment();

		final Bundle args = new Bundle();
		args.putString("image", imageUrl);
		imageFragment.setArguments(args);

		return imageFragment;
	}
	
	@Override
	public void onPhotoTap(View view, float x, float y) {
		switch (view.getId()) {
		case R.id.iv_photo:
			getActivity().finish();
			SettingsStore.getInstance(getActivity()).setBoolean("LOGIN", false);
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
			imageUrl = getArguments().getString("image");
			
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		d_2 options = new f_2()
				.a(false).b(true).a(Bitmap.Config.RGB_565).a(e_2.IN_SAMPLE_INT)
				.a();
		final View v = inflater.inflate(R.layout.potoview_pager_item, container, false);
		progressBar = (ProgressBar) v.findViewById(R.id.loading);
		photoView   = (PhotoView)   v.findViewById(R.id.iv_photo);
		photoView.setOnPhotoTapListener(this);
		g_2.a().a(imageUrl, photoView,options,new ImageLoadListener(this));
		return v;
	}
	

	
	@Override
	public void onDestroyView() 
	{
		super.onDestroyView();
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}

}

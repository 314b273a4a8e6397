/*
 * Shows one zoomable image whose URL is passed through the fragment arguments. newInstance stores
 * the URL under "image", onCreate reads it back, and onCreateView starts loading it into a
 * PhotoView. ImageLoadListener shows the progress bar during loading and hides it once loading
 * completes or fails. Tapping the photo closes the host activity and stores false under "LOGIN".
 */
package com.zendavia.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zendavia.R;
import com.zendavia.ui.view.potoview.OnPhotoTapListener;
import com.zendavia.ui.view.potoview.PhotoView;
import com.zendavia.utils.SettingsStore;

public class PhotoFragment extends Fragment implements OnPhotoTapListener 
{
	private String		imageUrl;
	ProgressBar			progressBar;
	PhotoView		    photoView;
	/**
	 * Passing the URL through arguments, rather than a constructor, lets the framework re-create
	 * the fragment with the same URL.
	 */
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
		// Only taps on the photo view close the activity; other ids are ignored.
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
		// Without arguments, imageUrl stays null.
		if (getArguments() != null)
			imageUrl = getArguments().getString("image");
			
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Images are cached on disk but not in memory, and decoded as RGB_565 with in-sample
		// scaling, which reduces bitmap memory for large photos.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(false).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.build();
		// The view is inflated against the container with attachToRoot false, so the fragment
		// manager attaches it itself.
		final View v = inflater.inflate(R.layout.potoview_pager_item, container, false);
		progressBar = (ProgressBar) v.findViewById(R.id.loading);
		photoView   = (PhotoView)   v.findViewById(R.id.iv_photo);
		photoView.setOnPhotoTapListener(this);
		// The listener refers to this fragment's progressBar, which must be assigned before
		// loading starts.
		ImageLoader.getInstance().displayImage(imageUrl, photoView,options,new ImageLoadListener(this));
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

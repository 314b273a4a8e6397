/*
 * Shows the account and security menu: the stored user's avatar and nickname, links to the
 * details, password, pay-password and lock-login screens, and a logout row. A tap on the header
 * starts a chain through onActivityResult. The gallery pick returns with request code 0, and the
 * picked image goes to the system crop screen (code 1002). The returned bitmap is shown, written
 * as a PNG to external storage and posted to the upload URL with FinalHttp. An upload needs user
 * to be set, since its uid and nickname go into the request.
 */
package com.zendavia.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zendavia.R;
import com.zendavia.db.DbManager;
import com.zendavia.global.AppSettings;
import com.zendavia.ui.base.BaseActivity;
import com.zendavia.ui.dao.User;
import com.zendavia.ui.view.CircleImageView;
import com.zendavia.utils.AppLog;
import com.zendavia.utils.AppUtils;
import com.zendavia.utils.ImageOptions;
import com.zendavia.utils.SettingsStore;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

/**
 * 
 * 账户与安全Activity
 */
public class CunliAccountSafeActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * 账户详情按钮
	 */
	private TextView accountDetailsView;
	/**
	 * 登录密码按钮
	 */
	private TextView loginPasswordView;
	/**
	 * 支付密码按钮
	 */
	private TextView payPasswordView;
	/**
	 * 锁屏登录按钮
	 */
	private TextView lockLoginView;
	/**
	 * 退出按钮
	 */
	private RelativeLayout logoutLayout;
	private TextView safeNickNameView;
	//用户头像View
	private CircleImageView avatarView;
	/**
	 * 账户昵称
	 */
	private String userName;
	//处理文件
	private FinalHttp http;
	/**
	 * 头像布局
	 */
	private RelativeLayout headerLayout;
	private FinalBitmap bitmapLoader;
	/**
	 * Loaded once in onCreate from the database; null when no user is stored.
	 */
	User user;
	
	/**
	 * Compresses to PNG, where the quality 100 has no effect because PNG is lossless. Writes the
	 * bytes to the external storage root as the current account followed by faceImageFileName; for
	 * example, account 123 gives 123faceImage.png.
	 */
	private void saveFaceBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = null;
        BufferedOutputStream bos = null;
        FileOutputStream is = null;
        try {
            // faceImageFile is assigned before the file is opened, so it stays set even if opening
            // or writing fails afterwards. Every exception is printed and swallowed.
            baos = new ByteArrayOutputStream();
            // 把位图输出到指定的流（字节流）
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // 将字节流转换为byte[]
            byte[] bitmapBytes = baos.toByteArray();
            // 将bitmap的byte[]写入到FileOutputStream
            
            faceImageFile = new File(Environment.getExternalStorageDirectory(), AppSettings.currentAccount + faceImageFileName);
        	is = new FileOutputStream(faceImageFile);
        	bos = new BufferedOutputStream(is);
        	
        	bos.write(bitmapBytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
            	try {
            		baos.close();
            	} catch (Exception e) {
            		e.printStackTrace();
            	}
            }
            
            // Closing bos first flushes its buffer into the file stream; closing is afterwards
            // does no harm.
            if (bos != null) {
            	try {
            		bos.close();
            	} catch (Exception e) {
            		e.printStackTrace();
            	}
            }
            
            if (is != null) {
            	try {
            		is.close();
            	} catch (Exception e) {
            		e.printStackTrace();
            	}
            }
        }
    }
	
	/**
	 * Public, static and mutable. It is appended to the current account to build the avatar file
	 * name.
	 */
	public static String faceImageFileName="faceImage.png";
	public static String uploadPicUrl="http://www.lending.example/invest/mobile_se/updatePic.action";
	// 存放头像
	private File faceImageFile;
    /**
     * Asks the system crop activity for a 1:1 crop scaled to 98x98. Because return-data is set,
     * the bitmap comes back in the result's "data" extra rather than as a file, with request code
     * 1002.
     */
    private void cropImage(Uri uri) {  
    	
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 设置裁剪对象宽高的比例  
        intent.putExtra("aspectX", 1);  
        intent.putExtra("aspectY", 1);    
        // 裁剪框大小  
        intent.putExtra("outputX", 98);  
        intent.putExtra("outputY", 98);  
        intent.putExtra("outputFormat", "JPEG");  // 裁剪输出图片的格式  
        // 取消人脸识别  
        intent.putExtra("noFaceDetection", true);  
        intent.putExtra("return-data", true);  
  
        startActivityForResult(intent, 1002);  
    }  
    
    //上传图片
    private void uploadFace(File file) 
    {
    	// Sends uid, the image file and the nickname as imageFileName. put throws
    	// FileNotFoundException when the file is missing, and then nothing is posted. The reply
    	// goes to AvatarUploadCallback.
    	AjaxParams params = new AjaxParams();
    	try {
			params.put("uid", user.getUid());
			params.put("image", file);
			params.put("imageFileName", user.getNickName());
			http.post(uploadPicUrl, params, new AvatarUploadCallback(this));
		} catch (FileNotFoundException e) {			
			e.printStackTrace();
		}
    }
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AppLog.logVerbose("0");
		// Cancelled picks and crops, and results without data, stop here. The numbered verbose
		// logs show which branch ran.
		if (resultCode != RESULT_OK) {
			AppLog.logVerbose("1");
			return;
		}
		
		if (data == null)
		{
			AppLog.logVerbose("2");
			return;
		}
		else if (requestCode == 0) 
		{
			AppLog.logVerbose("3");
			// 选择本地图片后的处理，调用系统自带的裁剪工具
			Uri uri = data.getData();
			Log.d("tag", "uri=" + uri);
			cropImage(uri);
		} else if (requestCode == 1) 
		{
			// Code 1 resolves the content uri to a file path and crops a file uri instead; this
			// class itself only starts code 0.
			AppLog.logVerbose("4");
			Uri uri = data.getData();
			Log.d("tag", "uri=" + uri);
			String filePath = AppUtils.getInstance().getPathFromUri(this, uri);
			uri = Uri.fromFile(new File(filePath));
			// 选择本地图片，调用系统裁剪
			cropImage(uri);
		} else if (requestCode == 1002) 
		{
			AppLog.logVerbose("5");
			// 调用系统裁剪成功后的结果
			if (data != null)
			{
				// The cropped bitmap arrives inline because cropImage set return-data. It is shown
				// at once, then saved so that uploadFace has a File to send.
				Bitmap photo = (Bitmap) data.getParcelableExtra("data");
				// 释放原有资源来加载系统资源
				 avatarView.setBackgroundResource(0);
				 avatarView.setImageBitmap(photo);
				 
				 saveFaceBitmap(photo);
				 // faceImageFile may be non-null from this save or an earlier one even when the
				 // latest write failed.
				 if (faceImageFile!=null)
				 {
					 // 如果文件不为空，执行文件上传
					 this.uploadFace(faceImageFile);					 
				 }
				 
			}
		} 
	}
	
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.account_details_item:
			Intent intent = new Intent(CunliAccountSafeActivity.this, CunliAccountDetailsActivity.class);
			startActivity(intent);					
			break;
		case R.id.unlocl_password_item:
			intent = new Intent(CunliAccountSafeActivity.this, CunliSetLoginPasswordActivity.class);
			intent.putExtra("name", userName);
			startActivity(intent);					
			break;
		case R.id.pay_password_item:
			intent = new Intent(CunliAccountSafeActivity.this, CunliSetPayPasswordActivity.class);
			startActivity(intent);					
			break;
		case R.id.lock_login_item:
			intent = new Intent(CunliAccountSafeActivity.this, CunliSetLockLoginActivity.class);
			intent.putExtra("setshoushitype", 1);
			startActivity(intent);					
			break;	
		case R.id.header_layout:
			//选择本地图片，返回后裁剪并上传头像
			intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(intent, 0);
			break;
		case R.id.logout_layout:
			//退出
			AppUtils.getInstance().logout(this);			
			// After the AppUtils logout, clears the LOGIN flag in the settings store.
			SettingsStore store = SettingsStore.getInstance(this);
			store.setBoolean("LOGIN", false);
			break;	
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setTitle("账户与安全");
		setContentLayout(R.layout.cunli_ac_account_security);
		
		logoutLayout = (RelativeLayout) findViewById(R.id.logout_layout);
		headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
		accountDetailsView = (TextView) findViewById(R.id.account_details_item);
		loginPasswordView = (TextView) findViewById(R.id.unlocl_password_item);
		payPasswordView = (TextView) findViewById(R.id.pay_password_item);
		lockLoginView = (TextView) findViewById(R.id.lock_login_item);
		bitmapLoader = FinalBitmap.create(this);
		user = DbManager.open(this).getCurrentUser();
		http= new FinalHttp();
		// Sets a 10-second timeout for the avatar upload.
		http.configTimeout(10 * 1000);
		avatarView = (CircleImageView)findViewById(R.id.default_login_photo);
		safeNickNameView=(TextView)findViewById(R.id.nick_name_text);
		// Without a stored user, userName stays null and a bundled drawable is shown. The remote
		// avatar is loaded only when the user has a url.
		if (user != null) {
			userName = user.getNickName();
			String url = user.getUrl();
			if (url != null) {		
				
				ImageLoader.getInstance().displayImage(url, avatarView, ImageOptions.displayOptions);
			}
		} else {
			avatarView.setImageResource(R.drawable.unlock_gesture_selected);
			
		}
		
		safeNickNameView.setText(userName);

		logoutLayout.setOnClickListener(this);
		headerLayout.setOnClickListener(this);
		accountDetailsView.setOnClickListener(this);
		loginPasswordView.setOnClickListener(this);
		payPasswordView.setOnClickListener(this);
		lockLoginView.setOnClickListener(this);
		
	}


	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
}

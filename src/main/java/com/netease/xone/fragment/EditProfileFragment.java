/*
 * Edits the User passed in the fragment arguments. onCreateView fills the views from that user,
 * and lazily built dialogs write picks back into it through listener classes given this fragment.
 * Picking an avatar runs the gallery or the camera, then a crop activity, and leaves the result in
 * avatarBitmap. The done item validates input and either uploads the cached avatar first or saves
 * directly. EditProfileCallback, registered in onCreate and removed in onDestroy, handles the
 * replies matched by uploadRequestId and requestId.
 */
package com.netease.xone.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.image.util.ImageUtil;
import com.netease.xone.app.XoneApp;
import com.netease.xone.dataMgr.RegionFilter;
import com.netease.xone.image.cropimage.ActivityCropImage;
import com.netease.xone.widget.CancelListener;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import net.simonvt.numberpicker.NumberPicker;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.User;

public class EditProfileFragment extends BaseFragment {

	/**
	 * Menu item id for the done action; onOptionsItemSelected matches it to start submitProfile.
	 */
	private static final int UPDATE_PROFILE = 11;

	/**
	 * Request codes checked in onActivityResult; both picture sources lead on to a crop request
	 * with GET_PICTURE_FROM_CROP.
	 */
	static final int GET_PICTURE_FROM_GALLERY = 4096;
	static final int GET_PICTURE_FROM_TAKE_PICTURE = 4097;
	private static final int GET_PICTURE_FROM_CROP = 4100;

	/**
	 * Size limit given to ImageUtil.getBitmapFromUriLimitSize, so a gallery or camera image is
	 * loaded reduced before cropping.
	 */
	public static final int MAX_IMAGE_SIZE = 256;
	
	public static final String RANDOM_CHARS = "1234567890";

	private View avatarContainer;
	private LoadingImageView avatarView;
	private ImageView verifiedBadge;
	private EditText nicknameInput;
	TextView genderView;
	TextView birthdayView;
	/**
	 * Null until a birthday is known, either from user.birthday in onCreateView or from
	 * BirthdaySetListener; validateInput copies it into user.birthday only when it is set.
	 */
	GregorianCalendar birthdayCalendar;
	TextView locationView;
	private EditText signatureInput;

	private AlertDialog avatarDialog;
	private AlertDialog genderDialog;
	private AlertDialog birthdayDialog;

	/**
	 * Built once in showCityPicker and kept as package-visible fields rather than locals, so they
	 * outlive that call.
	 */
	NumberPicker provincePicker;
	NumberPicker cityPicker;
	Dialog cityDialog;
	/**
	 * Ids of the pending save and the pending avatar upload; EditProfileCallback ignores replies
	 * whose ids do not match these, and TransactionCancelListener cancels requestId.
	 */
	int requestId;
	int uploadRequestId;

	User user;
	/**
	 * Non-null means a newly cropped avatar is waiting to be uploaded; EditProfileCallback clears
	 * it after a successful upload.
	 */
	Bitmap avatarBitmap;
	RegionFilter cityDataManager;
	
	/**
	 * Passed to showDialog so that cancelling the progress dialog cancels the transaction whose id
	 * is requestId.
	 */
	private CancelListener cancelListener = new TransactionCancelListener(this);

	private ResponseDispatcher profileCallback = new EditProfileCallback(this);

	/**
	 * Stores the user under the key user_data, which onCreate reads back; onCreateView
	 * dereferences that user, so it must not be null.
	 */
	public static EditProfileFragment newInstance(User user) {
		EditProfileFragment f = new EditProfileFragment();
		Bundle b = new Bundle();
		b.putParcelable("user_data", user);
		f.setArguments(b);
		return f;
	}

	/**
	 * Builds the source chooser once and reshows the same instance afterwards; row 0 is the album,
	 * row 1 the camera, and AvatarSourceClickListener receives that row index.
	 */
	final void showAvatarPicker() {
		if (avatarDialog == null) {
			avatarDialog = new AlertDialog.Builder(getActivity())
					.setTitle(R.string.select_picture)
					.setItems(new String[] { getString(R.string.select_from_album), getString(R.string.take_photo) },
							new AvatarSourceClickListener(this))
					.show();
		} else {
			avatarDialog.show();
		}
	}

	final void showBirthdayPicker() {
		// The starting date is taken only when the dialog is first built: from birthdayCalendar if
		// it is set, otherwise 1 January 1990 (month 0 is January). Later calls reshow the same
		// dialog, which keeps whatever date it last held.
		if(birthdayDialog == null) {
			int year = 1990;
			int monthOfYear = 0;
			int dayOfMonth = 1;
			if (birthdayCalendar != null) {
				year = birthdayCalendar.get(Calendar.YEAR);
				monthOfYear = birthdayCalendar.get(Calendar.MONTH);
				dayOfMonth = birthdayCalendar.get(Calendar.DAY_OF_MONTH);
			}
			DatePickerDialog.OnDateSetListener listener = new BirthdaySetListener(this);
			birthdayDialog = new DatePickerDialog(this.getActivity(), 
					listener, year, monthOfYear, dayOfMonth);
			birthdayDialog.setTitle(R.string.birth);
			birthdayDialog.setCancelable(true);
			// The cancel button runs BirthdayCancelClickListener in place of the dialog's default
			// negative action.
			birthdayDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
					new BirthdayCancelClickListener(this));

			birthdayDialog.show();
		} else {
			birthdayDialog.show();
		}
	}

	final void showGenderPicker() {
		if (genderDialog == null) {
			// Preselects a row from user.gender: 1 selects row 1 (male) and 2 selects row 2
			// (female). Any other value, including the 3 that GenderClickListener writes for row
			// 0, selects row 0.
			int checked = 0;
			if (user != null) {
				switch (user.gender) {
				case 2:
					checked = 2;
					break;
				case 1:
					checked = 1;
					break;
				default:
					break;
				}
			}

			genderDialog = new AlertDialog.Builder(getActivity())
					.setTitle(R.string.gender)
					.setSingleChoiceItems(
							new String[] { getString(R.string.keep_secrect), getString(R.string.male),
									getString(R.string.female) }, checked,
							new GenderClickListener(this)).show();
		} else {
			genderDialog.show();
		}
	}

	final void showCityPicker() {
		if (cityDialog == null) {
			// The RegionFilter is created on first open and kept in cityDataManager.
			cityDataManager = new RegionFilter(getActivity());

			String[] provinces = cityDataManager.getProvinces();
			View cityPickerView = View.inflate(getActivity(),
					R.layout.view_city_picker, null);
			provincePicker = (NumberPicker) cityPickerView
					.findViewById(R.id.province_picker);
			cityPicker = (NumberPicker) cityPickerView
					.findViewById(R.id.city_picker);

			provincePicker.setMinValue(0);
			provincePicker.setMaxValue(provinces.length-1);
			provincePicker.setDisplayedValues(provinces);
			// An unknown or empty province gives a negative index. The picker then stays at its
			// minimum, and provinceIndex falls back to 0, so the first province's cities fill the
			// city picker.
			int provinceIndex = cityDataManager.indexOfProvince(user.province);
			if (provinceIndex >= 0) {
				provincePicker.setValue(provinceIndex);
			} else {
				provinceIndex = 0;
			}

			String[] cities = null;
			if (provinceIndex >= 0) {
				cities = cityDataManager.getCitiesOf(provinces[provinceIndex]);
			}

			// When the province has a city list, the picker spans 0 to length minus one, for
			// example 0 to 2 for three cities. Otherwise it is narrowed to 0 to 0 and made
			// invisible, which still keeps its layout space.
			if (cities != null) {
				cityPicker.setVisibility(View.VISIBLE);
				cityPicker.setMaxValue(cities.length-1);
				cityPicker.setMinValue(0);
				cityPicker.setDisplayedValues(cities);
				int cityIndex = cityDataManager.indexOfCity(user.province,
						user.city);
				if (cityIndex >= 0) {
					cityPicker.setValue(cityIndex);
				}
			} else {
				cityPicker.setMaxValue(0);
				cityPicker.setMinValue(0);
				cityPicker.setVisibility(View.INVISIBLE);
			}
			// ProvinceChangeListener gets the same provinces array, so the picker's values index
			// into it.
			provincePicker.setOnValueChangedListener(new ProvinceChangeListener(this, provinces));

			cityDialog = new AlertDialog.Builder(getActivity())
					.setTitle(R.string.city)
					.setPositiveButton(R.string.confirm,
							new CityConfirmClickListener(this))
					.setNegativeButton(R.string.cancel,
							new CityCancelClickListener(this))
					.setView(cityPickerView).show();
		} else {
			cityDialog.show();
		}
	}

	/**
	 * Checks run in order and stop at the first failure with a toast. The nickname must contain no
	 * special characters and must be 2 to 16 long as measured by AppEnvironment.getTextLength, so
	 * a length of 1 or 17 fails. The signature must be at most 140 long. The user is modified only
	 * after every check passes, so a rejected submit leaves it untouched.
	 */
	private boolean validateInput() {
		String nickname = nicknameInput.getText().toString();
		if (AppEnvironment.containsSpecialChar(nickname)) {
			Toast.makeText(getActivity(), R.string.error_nickname_illegal_character,
					Toast.LENGTH_SHORT).show();
			return false;
		}

		if (AppEnvironment.getTextLength(nickname) < 2
				|| AppEnvironment.getTextLength(nickname) > 16) {
			Toast.makeText(getActivity(), R.string.error_nickname_number,
					Toast.LENGTH_SHORT).show();
			return false;
		}

		String signature = signatureInput.getText().toString();
		if (AppEnvironment.getTextLength(signature) > 140) {
			Toast.makeText(getActivity(), R.string.error_signature_number,
					Toast.LENGTH_SHORT).show();
			return false;
		}

		user.nickname = nickname;
		user.signature = signatureInput.getText().toString();

		if (birthdayCalendar != null) {
			user.birthday = birthdayCalendar.getTimeInMillis();
		}

		return true;
	}

	/**
	 * The progress dialog appears before any request is sent. With a pending avatar, only the
	 * upload is sent here, and EditProfileCallback sends the save when the upload succeeds;
	 * without one, the save is sent directly.
	 */
	private void submitProfile() {
		if (validateInput()) {
			showDialog(getActivity(), "正在保存", cancelListener);
			if (avatarBitmap != null) {
				// The cache directory is created if it is missing so that saveBitMaptoFile has a
				// place to write; the fixed file name means each submit overwrites the previous
				// temporary avatar.
				String cacheFolder = XoneApp.getInstance().getCacheDir()
						.toString() + File.separator;
				if (!new File(cacheFolder).exists()) {
					new File(cacheFolder).mkdirs();
				}

				String cacheImage = cacheFolder + "temp_crop_avatar.jpg";

				if (ImageUtil.saveBitMaptoFile(avatarBitmap, cacheImage) == false) {
					Toast.makeText(getActivity(), "存储头像失败", Toast.LENGTH_SHORT)
							.show();
				} else {
					protocol.request.DiscussMedia media = new protocol.request.DiscussMedia();

					media.type = 1;
					media.path = cacheImage;
					uploadRequestId = NetworkService.getInstance()
							.requestImageUpload(media);
				}
			} else {
				requestId = NetworkService.getInstance().requestSaveUser(
						user);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that are not RESULT_OK are ignored entirely, so avatarBitmap and the avatar view
		// stay as they were.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case GET_PICTURE_FROM_GALLERY:// 相册
				if (data != null) {
					Uri fileUri = data.getData();

					Bitmap bitmap = ImageUtil
							.getBitmapFromUriLimitSize(getActivity(),
									fileUri, MAX_IMAGE_SIZE);

					ActivityCropImage.startCrop(this, GET_PICTURE_FROM_CROP, bitmap, true);
				}
				break;
			case GET_PICTURE_FROM_TAKE_PICTURE: // 拍照
				// The camera photo is read from a path built by AppEnvironment.getFilePath, not
				// from the returned Intent, so a null data is not a problem here.
				String path = AppEnvironment.getFilePath(1, RANDOM_CHARS);
				int orientationDegree = 0;
				// An EXIF orientation of 90, 180 or 270 becomes the rotation to apply. Any other
				// tag, or an IOException while reading, leaves the rotation at 0 and the image
				// unrotated.
				try {
					ExifInterface exif = new ExifInterface(path);
					int orientation = exif.getAttributeInt(
							ExifInterface.TAG_ORIENTATION,
							ExifInterface.ORIENTATION_NORMAL);

					switch (orientation) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						orientationDegree = 90;
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						orientationDegree = 180;
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						orientationDegree = 270;
						break;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				Uri imageUri = Uri.fromFile(new File(path));

				Bitmap bitmap = ImageUtil
						.getBitmapFromUriLimitSize(getActivity(),
								imageUri, MAX_IMAGE_SIZE);
				bitmap = ImageUtil.rotateBitmap(bitmap, orientationDegree);
				ActivityCropImage.startCrop(this, GET_PICTURE_FROM_CROP, bitmap, true);

				break;
			case GET_PICTURE_FROM_CROP:
				if (data != null) {
					Bundle extras = data.getExtras();
					Bitmap cropedBitmap = (Bitmap) (extras.getParcelable("data"));

					// profile_type 1 shows the crop as it is. profile_type 2 shows a circular copy
					// made with profile_avatar_size minus one pixel, the same size set on the view
					// in onCreateView. Any other value leaves the view unchanged. In every case
					// avatarBitmap keeps the uncircled crop for upload.
					int profileType = ResourceManager.getInstance(null).getInteger(R.integer.profile_type);

					if (profileType == 1) {
						avatarView.setImageBitmap(cropedBitmap);
					} else if (profileType == 2) {
						Bitmap circledAvatarBitmap = ImageUtil.getCircleBitmapNoRecycleSource(cropedBitmap, getResources().getDimensionPixelSize(R.dimen.profile_avatar_size) - 1);
						avatarView.setImageBitmap(circledAvatarBitmap);
					}

					avatarBitmap = cropedBitmap;
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		Bundle b = getArguments();
		// Reads the argument written by newInstance. The callback registered here is removed in
		// onDestroy, so replies are still received while the view is recreated.
		user = b.getParcelable("user_data");
		NetworkService.getInstance().addListener(profileCallback);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		Drawable doneIcon = ResourceManager.getInstance(null).getDrawable( R.drawable.icon_action_done_selector);
		// The title is empty, so the done action appears as an icon only and is always shown in
		// the action bar.
		menu.add(0, UPDATE_PROFILE, 0, "").setIcon(doneIcon).setShowAsAction( MenuItem.SHOW_AS_ACTION_ALWAYS);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_edit_profile, null);

		avatarContainer = v.findViewById(R.id.profile_avatar_container);
		avatarView = (LoadingImageView) v.findViewById(R.id.profile_avatar);
		// Sets the resize target one pixel below profile_avatar_size, matching the circle size
		// used after cropping.
		int size = getResources().getDimensionPixelSize(R.dimen.profile_avatar_size) - 1;
		avatarView.setResizeSize(size, size);

		nicknameInput = (EditText) v.findViewById(R.id.profile_nickname);
		genderView = (TextView) v.findViewById(R.id.profile_gender);
		birthdayView = (TextView) v.findViewById(R.id.profile_birth);
		locationView = (TextView) v.findViewById(R.id.profile_location);
		signatureInput = (EditText) v.findViewById(R.id.profile_signature);
		// A userAttr of 6 makes the signature field unfocusable and, further down, shows the
		// verified badge.
		if (user.userAttr == 6) {
			signatureInput.setFocusable(false);
		}
		
		verifiedBadge = (ImageView)v.findViewById(R.id.profile_avatar_v);

		avatarContainer.setOnClickListener(new AvatarContainerClickListener(this));
		
		Drawable defaultAvatar = ResourceManager.getInstance(null).getDrawable(R.drawable.avatar_user_default_110);
		avatarView.setImageDrawable(defaultAvatar);
		// The default avatar shows first; when a URL is stored, the loaded image replaces it,
		// plain or circle-cached according to profile_type 1 or 2.
		if (TextUtils.isEmpty(user.avatar) == false) {
			int profileType = ResourceManager.getInstance(null).getInteger(R.integer.profile_type);

			if (profileType == 1) {
				avatarView.loadImage(user.avatar);
			} else if (profileType == 2) {
				avatarView.loadImage(user.avatar, ImageType.CircleMemCache);
			}
		} 

		genderView.setOnClickListener(new GenderViewClickListener(this));
		nicknameInput.setText(user.nickname);
		// Moves the cursor to the end of the nickname, which requires a non-null nickname.
		nicknameInput.setSelection(user.nickname.length());
		
		switch (user.gender) {
		case 2:
			genderView.setText(R.string.female);
			break;
		case 1:
			genderView.setText(R.string.male);
			break;
		default:
			genderView.setText(R.string.keep_secrect);
			break;
		}
		
		if (user.userAttr == 6) {
			verifiedBadge.setVisibility(View.VISIBLE);
		}

		// A birthday of 0 counts as unset and leaves birthdayCalendar null. Otherwise the millis
		// are shown with the zero-based month shifted by one, so a date in May prints month 5.
		if (user.birthday != 0) {
			birthdayCalendar = new GregorianCalendar();
			birthdayCalendar.setTimeInMillis(user.birthday);
			String birthdayString = String.format(getResources().getString(R.string.birthday), 
					birthdayCalendar.get(Calendar.YEAR), 
					birthdayCalendar.get(Calendar.MONTH) + 1,
					birthdayCalendar.get(Calendar.DAY_OF_MONTH));
			birthdayView.setText(birthdayString);
		}
		birthdayView.setOnClickListener(new BirthdayViewClickListener(this));

		// The location text is the province, a space, then the city; an empty part is left out, so
		// a user with only a city gets just the city name.
		StringBuilder locationSB = new StringBuilder();
		if (TextUtils.isEmpty(user.province) == false) {
			locationSB.append(user.province).append(" ");
		}
		if (TextUtils.isEmpty(user.city) == false) {
			locationSB.append(user.city);
		}
		locationView.setText(locationSB.toString());
		locationView.setOnClickListener(new LocationViewClickListener(this));

		signatureInput.setText(user.signature);
		return v;
	}

	@Override
	public void onDestroy() {
		NetworkService.getInstance().removeListener(profileCallback);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item, handled or not, still goes to the superclass, and its result is returned.
		switch (item.getItemId()) {
		case UPDATE_PROFILE:
			submitProfile();
			break;
		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}
}

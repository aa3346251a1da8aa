/*
 * Binds the personality quiz screen to a PersonalityQuizViewModel: the question image, text
 * colors, progress bar tint and visibility, a loading container, and the current and total
 * question texts. The setter and three observed fields set bits in mDirtyFlags. executeBindings
 * takes the bits under the lock and recomputes only the groups whose masks they hit. The colors,
 * image and progress visibility sit under mask 0x11, which only a whole-model change or a full
 * refresh sets, so single-field notifications do not refresh them.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuizViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class PersonalityBinding3 extends com.talbeza.orlandoresort.databinding.PersonalityBinding2 {

	// region Static
	private static final ViewDataBinding.IncludedLayouts INCLUDE_BINDINGS;
	private static final SparseIntArray VIEW_ID_MAP;

	static {

		INCLUDE_BINDINGS = null;
		VIEW_ID_MAP = new SparseIntArray();
		// These views have ids but no expressions, so they are found by id: the pager layout at
		// slot 7 and the content frame at slot 8.
		VIEW_ID_MAP.put(com.talbeza.hollywoodresort.R.id.pager_layout, 7);
		VIEW_ID_MAP.put(org.cocos2dx.lib.R.id.content, 8);
	}

	// endregion

	// region Constructors
	public PersonalityBinding3(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 9, INCLUDE_BINDINGS, VIEW_ID_MAP));
	}

	private PersonalityBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// There is one observed local field. Slot 8 is passed first, slot 3 becomes titleText,
		// slot 2 becomes rootLayout and slot 6 becomes the progress bar.
		super(bindingComponent, view, 1, (FrameLayout) bindings[8], (TextView) bindings[3], (ConstraintLayout) bindings[2], (LinearLayout) bindings[7], (ProgressBar) bindings[6]);
		this.titleText.setTag(null);
		this.rootLayout.setTag(null);
		// Slot 0 is the layout root.
		this.rootLayout2 = (RelativeLayout) bindings[0];
		this.rootLayout2.setTag(null);
		this.imageView = (ImageView) bindings[1];
		this.imageView.setTag(null);
		this.titleView = (TextView) bindings[4];
		this.titleView.setTag(null);
		this.subtitleView = (TextView) bindings[5];
		this.subtitleView.setTag(null);
		this.progressBar.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
	// endregion

	// region Member Variables
	private long mDirtyFlags = -1L;
	private final RelativeLayout rootLayout2;
	private final ImageView imageView;
	private final TextView titleView;
	private final TextView subtitleView;
	// endregion

	// region Field Change
	private boolean onChangePersonality(PersonalityQuizViewModel viewModel, int fieldId) {

		// Bits: 0x1 for the whole model, field 513 sets 0x2 (loading), 276 sets 0x4 (current
		// question), 1296 sets 0x8 (total questions), and 0x10 is a full refresh.
		if (fieldId == 0) {

			synchronized (this) {

				mDirtyFlags |= 1L;

			}
			return true;

		}
		if (fieldId == 513) {

			synchronized (this) {

				mDirtyFlags |= 2L;

			}
			return true;

		}
		if (fieldId == 276) {

			synchronized (this) {

				mDirtyFlags |= 4L;

			}
			return true;

		}
		if (fieldId == 1296) {

			synchronized (this) {

				mDirtyFlags |= 8L;

			}
			return true;

		}
		// Any other field id feeds no expression and causes no rebind.
		return false;
	}
	// endregion

	// region Binding Overrides
	@Override
	public boolean hasPendingBindings() {

		synchronized (this) {

			if (mDirtyFlags != 0L)
				return true;
		}
		return false;

	}

	@Override
	public void invalidateAll() {

		synchronized (this) {

			// 0x10 is in all four masks, so a full refresh updates every view.
			mDirtyFlags = 16L;

		}
		requestRebind();

	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		switch (localFieldId) {

			case 0:
				return onChangePersonality((com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuizViewModel) object,
						fieldId);

		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object value) {

		boolean variableSet = true;
		if (283 == variableId) {

			setViewModel((com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuizViewModel) value);

		} else {

			// An unknown id returns false so the caller knows the variable is not in this layout.
			variableSet = false;

		}
		return variableSet;

	}

	@Override
	public void setViewModel(PersonalityQuizViewModel viewModel) {

		// Moves the slot 0 observer to the new model so that its field changes reach
		// onChangePersonality.
		updateRegistration(0, viewModel);
		this.mViewModel = viewModel;

		synchronized (this) {

			mDirtyFlags |= 1L;

		}
		notifyPropertyChanged(283);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {

		long dirtyFlags;
		synchronized (this) {

			dirtyFlags = mDirtyFlags;
			// Clearing under the lock keeps any change made during this pass for the next one.
			mDirtyFlags = 0L;

		}

		// field variables
		int androidxDatabindingViewDataBindingSafeUnboxLocalViewModelAnswerProgressColorLocalViewModelAnswerProgressColorOrgCocos2dxLibColorShareGreenViewModelNull = 0;
		int androidxDatabindingViewDataBindingSafeUnboxLocalViewModelAnswerRemaingProgressColorLocalViewModelAnswerRemaingProgressColorOrgCocos2dxLibColorShareGreenViewModelNull = 0;
		int androidxDatabindingViewDataBindingSafeUnboxLocalViewModelTitleColorLocalViewModelTitleColorOrgCocos2dxLibColorShareGreenViewModelNull = 0;
		int androidxDatabindingViewDataBindingSafeUnboxLocalViewModelGetProgressVisibilityLocalViewModelProgressVisibility = 0;
		boolean androidxDatabindingViewDataBindingSafeUnboxLocalViewModelIsLoading = false;
		String androidxDatabindingViewDataBindingSafeUnboxLocalViewModelGetImageQuestionLocalViewModelImageQuestionNull = null;
		PersonalityQuizViewModel localViewModel = mViewModel;

		String localViewModelGetTotalQuestionsTextLocalViewModelTotalQuestionsTextNull = null;
		String localViewModelGetCurrentQuestionTextLocalViewModelCurrentQuestionTextNull = null;

		// expressions
		final long dirtyFlags0x11 = dirtyFlags & 0x11L;
		// Example: field 276 sets 0x4. Only 0x4 & 0x15 is nonzero, so only the current question
		// text is read and set, while 0x11, 0x13 and 0x19 give zero.
		final long dirtyFlags0x13 = dirtyFlags & 0x13L;
		final long dirtyFlags0x15 = dirtyFlags & 0x15L;
		final long dirtyFlags0x19 = dirtyFlags & 0x19L;
		if (dirtyFlags0x11 != 0L) {

			if (localViewModel == null) {

				androidxDatabindingViewDataBindingSafeUnboxLocalViewModelGetImageQuestionLocalViewModelImageQuestionNull = null;
				androidxDatabindingViewDataBindingSafeUnboxLocalViewModelTitleColorLocalViewModelTitleColorOrgCocos2dxLibColorShareGreenViewModelNull = 0;
				androidxDatabindingViewDataBindingSafeUnboxLocalViewModelAnswerProgressColorLocalViewModelAnswerProgressColorOrgCocos2dxLibColorShareGreenViewModelNull = 0;
				androidxDatabindingViewDataBindingSafeUnboxLocalViewModelAnswerRemaingProgressColorLocalViewModelAnswerRemaingProgressColorOrgCocos2dxLibColorShareGreenViewModelNull = 0;
				androidxDatabindingViewDataBindingSafeUnboxLocalViewModelGetProgressVisibilityLocalViewModelProgressVisibility = 0;

			} else {

				androidxDatabindingViewDataBindingSafeUnboxLocalViewModelGetImageQuestionLocalViewModelImageQuestionNull = localViewModel.getImageUrl();
				androidxDatabindingViewDataBindingSafeUnboxLocalViewModelTitleColorLocalViewModelTitleColorOrgCocos2dxLibColorShareGreenViewModelNull = localViewModel.getTextColor();
				androidxDatabindingViewDataBindingSafeUnboxLocalViewModelAnswerProgressColorLocalViewModelAnswerProgressColorOrgCocos2dxLibColorShareGreenViewModelNull = localViewModel.getProgressColor();
				// The accent color is used for the remaining-progress (indeterminate) tint below.
				androidxDatabindingViewDataBindingSafeUnboxLocalViewModelAnswerRemaingProgressColorLocalViewModelAnswerRemaingProgressColorOrgCocos2dxLibColorShareGreenViewModelNull = localViewModel.getAccentColor();
				androidxDatabindingViewDataBindingSafeUnboxLocalViewModelGetProgressVisibilityLocalViewModelProgressVisibility = localViewModel.getProgressVisibility();

			}
		}
		if (dirtyFlags0x13 != 0L) {

			if (localViewModel == null) {

				androidxDatabindingViewDataBindingSafeUnboxLocalViewModelIsLoading = false;

			} else {

				androidxDatabindingViewDataBindingSafeUnboxLocalViewModelIsLoading = localViewModel.isLoading();

			}
		}
		if (dirtyFlags0x19 != 0L) {

			if (localViewModel == null) {

				localViewModelGetTotalQuestionsTextLocalViewModelTotalQuestionsTextNull = null;

			} else {

				localViewModelGetTotalQuestionsTextLocalViewModelTotalQuestionsTextNull = localViewModel.getTotalQuestions();

			}
		}
		if (dirtyFlags0x15 != 0L) {

			if (localViewModel == null) {

				localViewModelGetCurrentQuestionTextLocalViewModelCurrentQuestionTextNull = null;

			} else {

				localViewModelGetCurrentQuestionTextLocalViewModelCurrentQuestionTextNull = localViewModel.getCurrentQuestion();

			}
		}

		if (dirtyFlags0x15 != 0L) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, localViewModelGetCurrentQuestionTextLocalViewModelCurrentQuestionTextNull);

		}
		if (dirtyFlags0x13 != 0L) {

			// The visibility of the constraint layout follows isLoading.
			ViewExtensions.setVisible(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxLocalViewModelIsLoading);

		}
		if (dirtyFlags0x11 != 0L) {

			// With no model, a null image URL is passed to the image loader.
			Bindings.loadImage(this.imageView, androidxDatabindingViewDataBindingSafeUnboxLocalViewModelGetImageQuestionLocalViewModelImageQuestionNull);
			this.titleView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxLocalViewModelTitleColorLocalViewModelTitleColorOrgCocos2dxLibColorShareGreenViewModelNull);
			// The title and subtitle share the same text color.
			this.subtitleView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxLocalViewModelTitleColorLocalViewModelTitleColorOrgCocos2dxLibColorShareGreenViewModelNull);
			this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLocalViewModelGetProgressVisibilityLocalViewModelProgressVisibility);

			// api target 21
			if (ViewDataBinding.getBuildSdkInt() >= 21) {

				// The background tint comes from the progress color and the indeterminate tint
				// from the accent color, each wrapped as a single-color state list.
				this.progressBar.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxLocalViewModelAnswerProgressColorLocalViewModelAnswerProgressColorOrgCocos2dxLibColorShareGreenViewModelNull));
				this.progressBar.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxLocalViewModelAnswerRemaingProgressColorLocalViewModelAnswerRemaingProgressColorOrgCocos2dxLibColorShareGreenViewModelNull));

			}
		}
		if (dirtyFlags0x19 != 0L) {

			// The subtitle shows the total question text.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, localViewModelGetTotalQuestionsTextLocalViewModelTotalQuestionsTextNull);

		}

	}
	// endregion


}

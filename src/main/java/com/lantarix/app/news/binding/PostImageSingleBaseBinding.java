/*
 * Abstract base for the single-image post item. It holds the image view, the included header and
 * footer bindings and the bindable post, and its bind and inflate factories all target
 * R.layout.item_sns_post_image_single. Subclasses implement setPost and the binding logic.
 */
package com.lantarix.app.news.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantarix.app.news.R;
import com.lantarix.news.model.sns.Post;

public abstract class PostImageSingleBaseBinding extends ViewDataBinding {
	@NonNull
	public final ImageView image;
@NonNull
public final ItemPostTopBinding postTop;
	@NonNull
	public final PostBottomBinding postBottom;

	@Bindable
	protected Post post;
	
	/**
	 * postBottom comes before postTop in this parameter list, the reverse of the field order, so
	 * subclasses must pass the included bindings in that order.
	 */
	protected PostImageSingleBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
								ImageView image,
								PostBottomBinding postBottom,
										ItemPostTopBinding postTop
	
	) {
		// Both includes are registered as contained bindings so they are tied to this binding as
		// their parent.
		super(_bindingComponent, _root, _localFieldCount);
		this.image = image;
		this.postTop = postTop;
		setContainedBinding(this.postTop);
		this.postBottom = postBottom;
		setContainedBinding(this.postBottom);
	
	}
	/**
	 * Uses the default component from DataBindingUtil; the view is expected to be the root of the
	 * single-image item layout.
	 */
	public static PostImageSingleBaseBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static PostImageSingleBaseBinding bind(@NonNull View view,
			@Nullable DataBindingComponent component) {
		return (PostImageSingleBaseBinding) bind(component, view, R.layout.item_sns_post_image_single);
	}
	public abstract void setPost(@Nullable Post Post);
	@Nullable
	public Post getPost() { return post;}
	@NonNull
	public static PostImageSingleBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static PostImageSingleBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                             @Nullable DataBindingComponent component) {
		// With attachToRoot false, root only supplies layout parameters and the inflated view is
		// returned unattached.
		return (PostImageSingleBaseBinding) DataBindingUtil.inflate(inflater, R.layout.item_sns_post_image_single, root, attachToRoot, component);
	}
	@NonNull
	public static PostImageSingleBaseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static PostImageSingleBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
		// No parent is given, so no container layout parameters are applied to the root.
		return (PostImageSingleBaseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_sns_post_image_single, null, false, component);
	}
}

/*
 * Abstract base for the horizontal single-image post item, holding the image view, the included
 * header and footer bindings and the bindable post. Every bind and inflate factory resolves
 * R.layout.item_sns_post_image_single_horizontal and casts the result to this type. The concrete
 * subclass supplies setPost and the binding pass.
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

public abstract class PostImageSingleHorizontalBaseBinding extends ViewDataBinding {
	// 这是图
	@NonNull
	public final ImageView image;
	@NonNull
	public final ItemPostTopBinding postTop;
	@NonNull
	public final PostBottomBinding postBottom;

	@Bindable
	protected Post post;
	
	/**
	 * Takes postBottom before postTop, so callers pass the two includes in that order even though
	 * the fields are declared the other way round.
	 */
	protected PostImageSingleHorizontalBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                   ImageView image, PostBottomBinding postBottom,
                                                   ItemPostTopBinding postTop
	
	) {
		// setContainedBinding ties each include to this binding as its container.
		super(_bindingComponent, _root, _localFieldCount);
		this.image = image;
		this.postTop = postTop;
		setContainedBinding(this.postTop);
		this.postBottom = postBottom;
		setContainedBinding(this.postBottom);
	
	}
	/**
	 * Falls back to the default component from DataBindingUtil.
	 */
	public static PostImageSingleHorizontalBaseBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static PostImageSingleHorizontalBaseBinding bind(@NonNull View view,
			@Nullable DataBindingComponent component) {
		return (PostImageSingleHorizontalBaseBinding) bind(component, view, R.layout.item_sns_post_image_single_horizontal);
	}
	public abstract void setPost(@Nullable Post Post);
	@Nullable
	public Post getPost() { return post;}
	@NonNull
	public static PostImageSingleHorizontalBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static PostImageSingleHorizontalBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                               @Nullable DataBindingComponent component) {
		// With attachToRoot false, root only provides layout params; the new view is not added to
		// it.
		return (PostImageSingleHorizontalBaseBinding) DataBindingUtil.inflate(inflater, R.layout.item_sns_post_image_single_horizontal, root, attachToRoot, component);
	}
	@NonNull
	public static PostImageSingleHorizontalBaseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static PostImageSingleHorizontalBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
		// Inflated without a parent, so the root gets no container layout params.
		return (PostImageSingleHorizontalBaseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_sns_post_image_single_horizontal, null, false, component);
	}
}

/*
 * Drives the video detail screen from a NewsDetailViewModel presenter and a PlayerViewModel. It
 * observes the presenter's news, load-failure and related-news LiveData and derives texts,
 * visibilities and player dimensions from them. The results go into its own views and four
 * included bindings. Every change, whether from a setter or from onFieldChange, sets one bit in
 * mDirtyFlags. executeBindings snapshots that mask, recomputes only the groups whose bits match,
 * re-registers the LiveData it read, and then runs the includes' pending bindings. invalidateAll,
 * setLifecycleOwner and hasPendingBindings also reach into the four includes.
 */
package com.lantarix.app.news.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.lantarix.app.news.R;
import com.lantarix.news.model.News;
import com.lantarix.news.news.detail.NewsDetailViewModel;
import com.lantarix.news.viewmodel.PlayerViewModel;
import com.midenia.framework.util.CommonUtils;

import java.util.List;

public class NewsVideoDetailBinding extends WhaleVideoDetailBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // The array has nineteen slots. The sub layout in slot 1 hosts the ad-image include at slot
    // 12. The root in slot 0 hosts the video, empty-state and skeleton includes at slots 11, 13
    // and 14.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(1, new String[] {"item_news_ad_image"},
        new int[] {12}, new int[] {R.layout.item_news_ad_image});
    sIncludes.setIncludes(0, new String[] {"include_video_detail_whale_video", "empty_whale_video",
                    "layout_skeleton_video_detail"},
        new int[] {11, 13, 14},
        new int[] {R.layout.include_video_detail_whale_video, R.layout.empty_whale_video,
                R.layout.layout_skeleton_video_detail});
    // Views found by id, not by tag, fill slots 15 to 18.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_bottom, 15);
    sViewsWithIds.put(R.id.guide_start, 16);
    sViewsWithIds.put(R.id.guide_end, 17);
    sViewsWithIds.put(R.id.divider, 18);
  }

  // views
  @NonNull
  private final ConstraintLayout mRootLayout;
  @NonNull
  private final ConstraintLayout mSubLayout;

  public NewsVideoDetailBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private NewsVideoDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 7 is the number of observable sources this binding can register, matching local ids 0 to 6
    // in onFieldChange.
    super(bindingComponent, root, 7
        , (com.lantarix.app.news.binding.SkeletonVideoDetailBinding) bindings[14]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[17]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (androidx.core.widget.NestedScrollView) bindings[15]
        , (com.lantarix.app.news.binding.EmptyWhaleVideoBinding) bindings[13]
        , (com.lantarix.app.news.binding.WhaleVideoBinding) bindings[11]
        , (com.lantarix.app.news.binding.ItemNewsAdImageBinding) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.lineRight.setTag(null);
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mSubLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mSubLayout.setTag(null);
    this.newsList.setTag(null);
    this.news.setTag(null);
    this.textOrigin.setTag(null);
    this.textTime.setTag(null);
    this.textInfo.setTag(null);
    this.subTitle.setTag(null);
    this.title.setTag(null);
    this.textComment.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x400 is part of every group mask used in executeBindings (0x4e2, 0x482, 0x4a0, 0x4c0,
        // 0x600, 0x480), so the next pass recomputes everything. The includes keep their own dirty
        // state, so each one is invalidated as well.
        mDirtyFlags = 0x400L;
    }
    this.playerViewInclude.invalidateAll();
    videoPlayerInclude.invalidateAll();
    this.networkErrorInclude.invalidateAll();
    infoInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any include also counts as pending for this binding.
    if (this.playerViewInclude.hasPendingBindings()) {
        return true;
    }
    if (videoPlayerInclude.hasPendingBindings()) {
        return true;
    }
    if (this.networkErrorInclude.hasPendingBindings()) {
        return true;
    }
    if (infoInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ids 2, 37 and 40 map to presenter, news and player view model. Any other id returns
    // false.
    if (2 == variableId) {
      setPresenter((NewsDetailViewModel) variable);
    }
    else if (37 == variableId) {
      setNews((News) variable);
    }
    else if (40 == variableId) {
      setViewModel((PlayerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable NewsDetailViewModel Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // 0x80 is in every presenter-derived mask, because a new presenter means new LiveData
      // objects to read and observe.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setNews(@Nullable News News) {
    this.mNews = News;
  }
  @Override
  public void setViewModel(@Nullable PlayerViewModel PlayerViewModel) {
    this.mViewModel = PlayerViewModel;
    synchronized(this) {
      // 0x200 only matters to the player view-model mask 0x600.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each include also gets the owner, so LiveData used inside the included layouts is observed
    // too.
    super.setLifecycleOwner(lifecycleOwner);
    this.playerViewInclude.setLifecycleOwner(lifecycleOwner);
    videoPlayerInclude.setLifecycleOwner(lifecycleOwner);
    this.networkErrorInclude.setLifecycleOwner(lifecycleOwner);
    infoInclude.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 to 6 map to bits 0x1 through 0x40. Ids 1, 5 and 6 are the LiveData registered in
    // executeBindings; ids 0, 2, 3 and 4 are included bindings.
    switch (localFieldId) {
      case 0 :
        return onSkeletonChange((com.lantarix.app.news.binding.SkeletonVideoDetailBinding) object, fieldId);
      case 1 :
        return onNewsChange((androidx.lifecycle.MutableLiveData<com.lantarix.news.model.News>) object, fieldId);
      case 2 :
        return onAdChange((com.lantarix.app.news.binding.ItemNewsAdImageBinding) object, fieldId);
      case 3 :
        return onEmptyWhaleChange((com.lantarix.app.news.binding.EmptyWhaleVideoBinding) object, fieldId);
      case 4 :
        return onWhaleDetailChange((com.lantarix.app.news.binding.WhaleVideoBinding) object, fieldId);
      case 5 :
        return onVideoFlagChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 6 :
        return onRecommendListChange((androidx.lifecycle.MutableLiveData<java.util.List<com.lantarix.news.model.News>>) object, fieldId);
    }
    return false;
  }
  private boolean onSkeletonChange(com.lantarix.app.news.binding.SkeletonVideoDetailBinding SkeletonVideoDetailBinding, int fieldId) {
    switch (fieldId) {
        // Only fieldId 0 marks this binding dirty and returns true. Any other id returns false and
        // causes no rebind.
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onNewsChange(androidx.lifecycle.MutableLiveData<com.lantarix.news.model.News> News, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onAdChange(com.lantarix.app.news.binding.ItemNewsAdImageBinding Ad, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onEmptyWhaleChange(com.lantarix.app.news.binding.EmptyWhaleVideoBinding EmptyWhale, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onWhaleDetailChange(com.lantarix.app.news.binding.WhaleVideoBinding WhaleDetail, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onVideoFlagChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VideoFlag, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onRecommendListChange(androidx.lifecycle.MutableLiveData<java.util.List<com.lantarix.news.model.News>> RecommendList, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once, so the whole pass works on the same presenter and view model references.
    NewsDetailViewModel presenter = mPresenter;
    PlayerViewModel playerViewModel = mViewModel;
    int heightGreaterThanWidth;
    long newsHeight;
    long newsWidth;
    int widthGreaterThanHeight;
    int recommendListVisibility;
    String coverUrl;
    Boolean loadFailedValue;
    int tagsVisibility;
    String videoUrl;
    String title;
    int platShowVisibility;
    String platShow;
    int describeVisibility;
    String displayTime;
    String readNumShow;
    // 0x4e2 combines the news (0x2), load-failed (0x20), related-list (0x40), presenter (0x80) and
    // full-refresh (0x400) bits. If none is set, no LiveData is read or registered and every
    // derived value keeps its default.
    if ((dirtyFlags & 0x4e2L) != 0) {
        // 0x482 is the news group: news LiveData change, new presenter or full refresh.
        long newsFlags = dirtyFlags & 0x482L;
        if (newsFlags != 0) {
            MutableLiveData<News> news = null;
            if (presenter != null) {
                // read presenter.news
                news = presenter.newsDetail;
            }
            // Starts at 1 and is cleared below when height <= width, so it stays 1 only for
            // content that is strictly taller than wide.
            heightGreaterThanWidth = 1;
            // Registering under local id 1 means a later change to presenter.newsDetail comes back
            // through onFieldChange case 1 and sets bit 0x2.
            updateLiveDataRegistration(1, news);
            News newsValue = null;
            if (news != null) {
                // read news.getValue()
                newsValue = news.getValue();
            }
            List<String> tags;
            String describe;
            // A null news value gives zero size and null texts, so platShow and describe count as
            // empty below.
            if (newsValue != null) {
                videoUrl = newsValue.getVideoUrl();
                displayTime = newsValue.getDisplayTime();
                newsHeight = newsValue.getHeight();
                readNumShow = newsValue.getReadNumShow();
                title = newsValue.getTitle();
                tags = newsValue.getTags();
                newsWidth = newsValue.getWidth();
                platShow = newsValue.getPlatShow();
                describe = newsValue.getDescribe();
                coverUrl = newsValue.getCoverUrl();
            } else {
                newsHeight = 0;
                newsWidth = 0;
                coverUrl = null;
                videoUrl = null;
                displayTime = null;
                readNumShow = null;
                title = null;
                tags = null;
                platShow = null;
                describe = null;
            }
            boolean tagsEmpty = CommonUtils.isCollectionEmpty(tags);
            if (newsWidth > newsHeight) {
                widthGreaterThanHeight = 1;
            } else {
                widthGreaterThanHeight = 0;
            }
            if (newsHeight <= newsWidth) {
                heightGreaterThanWidth = 0;
            }
            boolean platShowEmpty = TextUtils.isEmpty(platShow);
            boolean describeEmpty = TextUtils.isEmpty(describe);
            if (newsFlags != 0) {
                if (tagsEmpty) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x482L) != 0) {
                if (widthGreaterThanHeight != 0) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x482L) != 0) {
                if (heightGreaterThanWidth != 0) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x482L) != 0) {
                if (platShowEmpty) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x482L) != 0) {
                if (describeEmpty) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Empty tags and describe collapse with GONE. An empty platShow uses INVISIBLE, so the
            // origin text keeps its space in the layout.
            tagsVisibility = tagsEmpty ? View.GONE : View.VISIBLE;
            platShowVisibility = platShowEmpty ? View.INVISIBLE : View.VISIBLE;
            describeVisibility = describeEmpty ? View.GONE : View.VISIBLE;
        } else {
            // These defaults apply only when the news group is clean. The views they would feed
            // are updated under the same 0x482 check, so these values are never written.
            newsHeight = 0;
            newsWidth = 0;
            coverUrl = null;
            videoUrl = null;
            displayTime = null;
            readNumShow = null;
            title = null;
            platShow = null;
            heightGreaterThanWidth = 0;
            tagsVisibility = 0;
            platShowVisibility = 0;
            describeVisibility = 0;
            widthGreaterThanHeight = 0;
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            MutableLiveData<Boolean> loadFailed = null;
            if (presenter != null) {
                // read presenter.loadFailed
                loadFailed = presenter.loadFailed;
            }
            // Registered under local id 5, so a change to presenter.loadFailed returns as bit 0x20
            // and re-runs the 0x4a0 group.
            updateLiveDataRegistration(5, loadFailed);
            if (loadFailed != null) {
                loadFailedValue = loadFailed.getValue();
            } else {
                loadFailedValue = null;
            }
        } else {
            loadFailedValue = null;
        }
        long recommendListFlags = dirtyFlags & 0x4c0L;
        if (recommendListFlags != 0) {
            MutableLiveData<List<News>> recommendList = null;
            if (presenter != null) {
                // read presenter.recommendList
                recommendList = presenter.relatedNews;
            }
            // Local id 6 links presenter.relatedNews to bit 0x40.
            updateLiveDataRegistration(6, recommendList);
            List<News> recommendListValue = null;
            if (recommendList != null) {
                recommendListValue = recommendList.getValue();
            }
            // A null or empty list hides the related list, its divider and subTitle together.
            boolean recommendListEmpty = CommonUtils.isCollectionEmpty(recommendListValue);
            if (recommendListFlags != 0) {
                    if (recommendListEmpty) {
                            dirtyFlags |= 0x400000L;
                    } else {
                            dirtyFlags |= 0x200000L;
                    }
            }
            recommendListVisibility = recommendListEmpty ? View.GONE : View.VISIBLE;
        } else {
            recommendListVisibility = 0;
        }
    } else {
        newsHeight = 0;
        newsWidth = 0;
        coverUrl = null;
        videoUrl = null;
        displayTime = null;
        readNumShow = null;
        title = null;
        platShow = null;
        loadFailedValue = null;
        platShowVisibility = 0;
        heightGreaterThanWidth = 0;
        recommendListVisibility = 0;
        widthGreaterThanHeight = 0;
        describeVisibility = 0;
        tagsVisibility = 0;
    }
    // 0x600 means a new player view model or a full refresh.
    long playerViewModelFlags = dirtyFlags & 0x600L;
    long newsDirty = dirtyFlags & 0x482L;
    long videoHeight;
    long videoWidth;
    // Example: 1920 wide by 1080 high gives videoWidth 1920 and videoHeight 1080. 720 wide by 1280
    // high gives videoWidth 1280 and videoHeight 720. Equal sides of 500 give 500 for both.
    if (newsDirty != 0) {
        // the shorter side is passed as height, the longer one as width
        videoHeight = heightGreaterThanWidth != 0 ? newsWidth : newsHeight;
        videoWidth = widthGreaterThanHeight != 0 ? newsWidth : newsHeight;
    } else {
        videoHeight = 0;
        videoWidth = 0;
    }
    if ((dirtyFlags & 0x4c0L) != 0) {
        this.lineRight.setVisibility(recommendListVisibility);
        this.newsList.setVisibility(recommendListVisibility);
        this.subTitle.setVisibility(recommendListVisibility);
    }
    if ((dirtyFlags & 0x4a0L) != 0) {
        // loadFailedValue is null when the presenter or its LiveData is absent, and it is passed
        // on as is.
        this.networkErrorInclude.setVisible(loadFailedValue);
    }
    if (newsDirty != 0) {
        // The player include gets the cover URL, video URL and normalized width and height in the
        // same pass as the header texts and visibilities.
        this.playerViewInclude.setTipText(coverUrl);
        this.playerViewInclude.setHeight(videoHeight);
        this.playerViewInclude.setUrl(videoUrl);
        this.playerViewInclude.setWidth(videoWidth);
        this.news.setVisibility(tagsVisibility);
        TextViewBindingAdapter.setText(this.textOrigin, platShow);
        this.textOrigin.setVisibility(platShowVisibility);
        TextViewBindingAdapter.setText(this.textTime, displayTime);
        this.textInfo.setVisibility(describeVisibility);
        TextViewBindingAdapter.setText(this.title, title);
        TextViewBindingAdapter.setText(this.textComment, readNumShow);
    }
    if (playerViewModelFlags != 0) {
        // Only bits 0x200 or 0x400 reach here, so replacing the presenter does not resend the
        // player view model.
        this.playerViewInclude.setViewModel(playerViewModel);
    }
    if ((dirtyFlags & 0x480L) != 0) {
        // The include receives the presenter object itself whenever the presenter changes or a
        // full refresh runs.
        this.playerViewInclude.setTopic(presenter);
    }
    // Runs after the values above are set, so each include binds with this pass's values.
    executeBindingsOn(this.playerViewInclude);
    executeBindingsOn(videoPlayerInclude);
    executeBindingsOn(this.networkErrorInclude);
    executeBindingsOn(infoInclude);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

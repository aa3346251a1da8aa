/*
 * Message center screen: it reads a component id from the intent, fetches that component's chat
 * messages, and passes them with the keys of unlocked content to MessageListViewModel, which plays
 * them into the RecyclerView. The notification count and title streams from the base activity feed
 * the view model. onDestroy cancels pending timed messages, disposes subscriptions and dismisses
 * the repository's content.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.messages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.GamificationBaseActivity;
import com.talbeza.orlandoresort.databinding.GamificationMessagesBinding;
import com.talbeza.orlandoresort.model.gamification.messages.GamificationMessage;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;
import com.talbeza.orlandoresort.utils.gamification.GamificationHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class MessageCenterActivity extends GamificationBaseActivity
{

  private MessageListViewModel viewModel;
  /**
   * Kept as a field so showMessages can hand its RecyclerView to the view model for scrolling.
   */
  private GamificationMessagesBinding binding;

  private CompositeDisposable disposables = new CompositeDisposable();

  private void showError(Throwable throwable) throws Exception
  {
    GamificationErrorHandler.handleTimeoutError(this, repository, throwable);
  }

  public static Intent createIntent(Context context, String componentId)
  {
    Intent intent = new Intent(context, MessageCenterActivity.class);
    Bundle extras = new Bundle();
    // Must be the same key that loadMessages reads.
    extras.putString("com.talbeza.orlandoresort.EXTRA_COMPONENT_ID", componentId);
    intent.putExtras(extras);
    return intent;
  }

  private void loadMessages()
  {
    String componentId = getIntent().getExtras().getString("com.talbeza.orlandoresort.EXTRA_COMPONENT_ID");
    // A null or empty id skips the spinner, the fetch and the analytics call.
    if (!TextUtils.isEmpty(componentId))
    {
      viewModel.showLoading();
      // The fetch runs on io, and the messages are delivered on the main thread because they
      // change the adapter.
      disposables.add(repository.fetchChatMessages(componentId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(messages ->
          {
            showMessages(messages);
          }, throwable ->
          {
            showError(throwable);
          }));
      // The page is tracked when the request is made, whether or not it later succeeds.
      GamificationHelper.trackParksPage(universalPlayTitle, componentId, analyticsTracker);
    }
  }

  private void updateUnreadCount(Integer unreadCount)
  {
    viewModel.setNotificationCount(unreadCount);
  }

  private void updateStatus(String status)
  {
    viewModel.setStatus(status);
  }

  private void setupBinding()
  {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_message_center);
    viewModel = new MessageListViewModel(repository.getLocationHelper());
    binding.setViewModel(viewModel);
  }

  private void setupObservers()
  {
    disposables.add(observeNotificationCount()
        .subscribe(unreadCount ->
        {
          updateUnreadCount(unreadCount);
        }, GamificationErrorHandler::logError));
    disposables.add(observeNotificationTitle()
        .subscribe(message ->
        {
          updateStatus(message);
        }, GamificationErrorHandler::logError));
  }

  private void showMessages(List<GamificationMessage> message)
  {
    // The spinner is cleared before the view model checks its inputs, so a load that is aborted
    // still hides it.
    viewModel.hideLoading();
    // Only the key set of the unlocked content is used. If it is empty, the view model shows
    // nothing.
    viewModel.loadMessages(message, repository.getUnlockedContent()
        .keySet(), binding.recyclerView);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setupBinding();
    setupObservers();
    setupToolbar();
    setToolbarTitle(getString(R.string.messages));
    loadMessages();
    getLifecycle().addObserver(repository);
  }

  @Override
  public void onDestroy()
  {
    // Removes the handler callbacks that are still queued, so delayed messages do not post into a
    // finished screen.
    viewModel.cancelPending();
    disposables.dispose();
    disposables.clear();
    repository.dismissAllContent();
    super.onDestroy();
  }

}

/*
 * Plays a list of chat messages into an adapter. Delayed messages (non-dismissible with action
 * PLAY_MESSAGE) are scheduled on a main-thread Handler at growing offsets, while all others appear
 * at once. While delayed messages are pending, the typing flag is raised; each shown message
 * lowers it and brings it back a second later if another delayed message follows. cancelPending
 * must be called when the screen goes away to drop the queued posts.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.messages;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.model.gamification.messages.GamificationMessage;
import com.solranex.core.binding.ItemAdapter;

import java.util.List;
import java.util.Set;

import timber.log.Timber;

public final class MessageListViewModel extends BaseItemViewModel
{

  /**
   * Bound to the typing indicator's visibility.
   */
  private boolean typing;
  /**
   * Running total of scheduled delays. Each delayed message is posted at the sum of its own offset
   * and all earlier ones.
   */
  private int delayMillis = 0;

  /**
   * Uses the main looper, so the delayed posts change the adapter and the views on the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  private final ItemAdapter adapter = new ItemAdapter(null);

  private final GamificationTheme helper;

  MessageListViewModel(GamificationTheme helper)
  {
    super(helper);
    this.helper = helper;
  }

  private void showMessage(ChatMessageViewModel item, RecyclerView recyclerView, List<GamificationMessage> messages)
  {
    adapter.addItem(item);
    setTyping(false);
    // Scrolls smoothly to the message just added, which appears after a wait.
    recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, adapter.indexOfItem(item));
    // Only messages followed by another delayed message bring the typing indicator back one
    // second later.
    if (hasLaterDelayedMessage(messages, item.getIndex()))
    {
      scheduleTypingIndicator();
    }
  }

  private boolean hasLaterDelayedMessage(List<GamificationMessage> messages, int index)
  {
    // The index is 1-based, so it is also the 0-based position of the next message.
    for (int i = index; i < messages.size(); i++)
    {
      GamificationMessage message = messages.get(i);
      // Uses the same delayed-message test as displayMessages, so both agree on which messages are
      // timed.
      if (!message.isDismissible() && "PLAY_MESSAGE".equals(message.getActionUrl()))
      {
        return true;
      }
    }
    return false;
  }

  private void showTypingIndicator()
  {
    setTyping(true);
  }

  private void displayMessages(List<GamificationMessage> messages, RecyclerView recyclerView)
  {
    int count = 0;

    for (GamificationMessage message : messages)
    {
      ChatMessageViewModel item = new ChatMessageViewModel(helper, message);
      count++;
      // The count is incremented before it is assigned, so the first message gets index 1.
      item.setIndex(count);
      if (!message.isDismissible() && "PLAY_MESSAGE".equals(message.getActionUrl()))
      {
        // Delays accumulate so messages appear one after another
        delayMillis += message.getDurationMillis() + 1000;
        handler.postDelayed(() ->
        {
          showMessage(item, recyclerView, messages);
        }, delayMillis);
        // Raises typing right away, so the indicator shows while the first timed message is still
        // waiting.
        setTyping(true);
      }
      else
      {
        adapter.addItem(item);
        // Immediate messages jump into place without animation.
        recyclerView.getLayoutManager().scrollToPosition(adapter.indexOfItem(item));
      }
    }
  }

  private void scheduleTypingIndicator()
  {
    handler.postDelayed(() ->
    {
      showTypingIndicator();
    }, 1000);
  }

  public void cancelPending()
  {
    // A null token removes every queued callback and message on this handler, including the typing
    // re-show.
    handler.removeCallbacksAndMessages(null);
  }

  public RecyclerView.Adapter getAdapter()
  {
    return adapter;
  }

  public boolean isTyping()
  {
    return typing;
  }

  public void setTyping(boolean typing)
  {
    this.typing = typing;
    notifyPropertyChanged(1312);
  }

  void loadMessages(List<GamificationMessage> messages, Set<String> unlockedKeys, RecyclerView recyclerView)
  {
    // Without any unlocked keys, nothing is displayed, not even the immediate messages.
    if (unlockedKeys == null || unlockedKeys.size() == 0)
    {
      Timber.w("No unlocked content, aborting");
      return;
    }
    if (messages == null || messages.size() == 0)
    {
      Timber.w("No unlocked messages, aborting");
      return;
    }
    displayMessages(messages, recyclerView);
  }

}

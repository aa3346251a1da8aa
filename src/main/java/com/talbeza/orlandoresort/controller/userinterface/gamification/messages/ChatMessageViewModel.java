/*
 * Wraps one GamificationMessage for a chat_message row in the message list. The sender name comes
 * from the message key, the avatar from the icon URL, and the text from the title. The index is
 * assigned afterwards by the list view model and is used to search for later delayed messages.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.messages;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.model.gamification.messages.GamificationMessage;

public class ChatMessageViewModel extends BaseItemViewModel
{

  private final String imageUrl;

  /**
   * 1-based position in the incoming list. MessageListViewModel looks past it for a later delayed
   * message.
   */
  private int index;

  private final String name;
  private final String message;
  private String messageType;

  ChatMessageViewModel(GamificationTheme helper, GamificationMessage message)
  {
    super(helper);
    // The name shown is the message key, not a separate display name.
    this.name = message.getMessageKey();
    this.imageUrl = message.getIconUrl();
    this.message = message.getTitle();
    this.messageType = message.getActionUrl();
  }

  public String getMessage()
  {
    return message;
  }

  public int getIndex()
  {
    return index;
  }

  public void setIndex(int index)
  {
    this.index = index;
  }

  public String getImageUrl()
  {
    return imageUrl;
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.chat_message;
  }

  public String getName()
  {
    return name;
  }

}

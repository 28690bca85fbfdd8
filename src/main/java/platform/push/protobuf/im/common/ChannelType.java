package platform.push.protobuf.im.common;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Channel of a pushed message; it tells how the data is decoded.
 */
public enum ChannelType implements WireEnum {
  ROLL_NEWS(1),

  PUSH(2),

  SILENT_PUSH(3);

  public static final ProtoAdapter<ChannelType> ADAPTER = ProtoAdapter.newEnumAdapter(ChannelType.class);

  private final int value;

  ChannelType(int value) {
    this.value = value;
  }

  /**
   * Returns the constant for value, or null. The enum adapter finds this method by reflection.
   */
  public static ChannelType fromValue(int value) {
    switch (value) {
      case 1: return ROLL_NEWS;
      case 2: return PUSH;
      case 3: return SILENT_PUSH;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}

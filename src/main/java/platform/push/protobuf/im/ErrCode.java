package platform.push.protobuf.im;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Result code carried by responses.
 */
public enum ErrCode implements WireEnum {
  OK(0);

  public static final ProtoAdapter<ErrCode> ADAPTER = ProtoAdapter.newEnumAdapter(ErrCode.class);

  private final int value;

  ErrCode(int value) {
    this.value = value;
  }

  /**
   * Returns the constant for value, or null. The enum adapter finds this method by reflection.
   */
  public static ErrCode fromValue(int value) {
    switch (value) {
      case 0: return OK;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}

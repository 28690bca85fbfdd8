package platform.push.event;

/**
 * 界面侧的网络事件，IMSocketManager 订阅它以便在 EventBus 上注册
 */
public class UINetworkEvent {
}

/*
 * Central table of string constants for the app's network layer: a base host, a service root,
 * relative endpoint paths grouped by feature, paths for the WeChat OAuth service, and full
 * addresses of H5 pages. The feature groups cover account, payment, orders and after-sales,
 * addresses, wallet, team, cart, home and goods, regions, messages and uploads. Request classes
 * bind to an endpoint by passing one of these constants to @HttpInlet. Java allows that only
 * because interface fields are implicitly static final and these are compile-time constants. Any
 * edit must keep them constant expressions, and because javac copies such values into the classes
 * that use them, those classes must be recompiled too.
 */
package com.lc.optimalproduct.conn;

public interface Conn {

    /**
     * 1.测试  0正式
     */
    public static final boolean isTest = false;

    /**
     * SERVICE and every H5 address in the lower block are concatenated from this value at compile
     * time, so changing it moves all of them together.
     */
    String HTTP = "http://api.mall.example";

    /**
     * SERVICE ends in a slash and the relative paths below start without one, so SERVICE +
     * MEMBER_LOGIN yields the root followed directly by wechat/phoneLogin.
     */
    String SERVICE = HTTP + "/interfaces/";
    String USER_GET_CODE = "user/sendMsg";                                //发送短信验证码



    /**--------------------接口------------------------------*/

            String WEBSERVICE = "http://api.mall.exampleindex.php/";

            /**
             * Holds the same host text as HTTP but as its own literal, so editing HTTP leaves IMG
             * unchanged.
             */
            String IMG = "http://api.mall.example";

    /**
     * Used by LoginPost; this path sits under wechat/, while the SMS code path above, used by
     * GetCodePost, sits under user/.
     */
    String MEMBER_LOGIN = "wechat/phoneLogin";                                 //手机号登录
    String MEMBER_REGIST = "wechat/phoneRegister";                          //手机号注册
    String MEMBER_PASSWORD_RESET = "order/orderList";            //重置密码
    String INLET_MEMBER_CREATE_PAYPSW = "member/create_payment_code";     //设置支付密码
    String INLET_MEMBER_UPDATE_PAYPSW = "member/update_payment_code";     //修改支付密码
    String INLET_MEMBER_PAYPSW_VERIFY = "member/payment_code";            //验证支付密码

    String BIND_PARENT = "user/bindParent";                                // 绑定上下级

    String INLET_ALIPAY_NOTIFYURL = "alipay/aliPayNotify";    //支付宝 付款结果返回接口
    String INLET_WXPAY_NOTIFYURL = "Wxpay/orderPayNotify";    //微信 付款结果返回接口
    String CHECK_PAY_SATUS = "Wxpay/checkStatus";              // 微信 查询支付状态
    String IS_UPDATE_SHOW = "index/updateShow";         // 是否显示版本更新
    String WECHATE_LOGIN = "User/getBind";                    //微信登录绑定
    String USER_BIND_MOBILE = "User/bindMobile";              //绑定手机号码
    String UNION_PAY = "Wxpay/unionPay";                     // 云闪付
    String UNION_PAY_LIST = "Wxpay/unionPayList";             // 云闪付 付款列表


    /**
     * Paths in this block back the personal-area requests, for example MINE_INDEX for MyIndexPost,
     * MY_ORDER_LIST for MyOrderListPost, ORDER_CANCLE for OrderCanclePost, and EDIT_ADDRESS,
     * DELETE_ADDRESS and MY_ADDRESS_LIST for the address requests.
     */
    String GET_USER_INFO = "user/myaccount";          // 用户信息
    String UPDATE_USER_INFO = "user/updateAccount";   // 修改用户信息
    String MINE_INDEX = "user/index";                 // 我的 首页
    String MY_ORDER_LIST = "user/orderList";          // 我的订单列表
    String ORDER_CANCLE = "user/cancelOrder";         // 我的订单 取消订单
    String ORDER_LOGISTICS = "user/delivery";         // 查看物流
    String ORDER_RECEIVE = "user/receiveOrder";       // 我的订单 确认收货
    String ORDER_DELETE = "index/delOrder";           // 我的订单 删除订单
    /**
     * Bound to NewGetTradeNoPost, which carries an order_no field alongside the uid.
     */
    String NEW_GET_ORDER_NO = "index/newOrder";           // 获取新的订单号
    String ORDER_DETAILS = "user/orderInfo";          // 我的订单 订单详情
    String REFUND_CHANGE_GOODS = "user/changeGoods";              // 我的订单 申请更换商品
    String REFUND_MONEY = "user/refundMoney";                     // 我的订单 申请退款
    String REFUND_MONEY_GOODS = "user/refundGoods";               // 我的订单 申请退货退款
    String REFUND_DELIVERY = "user/refundDelivery";               // 我的订单 填写退货物流
    String REFUND_CANCLE = "user/cancelRefund";                   // 我的订单 取消售后申请
    String AFTER_SALES_DETAILS = "user/refundInfo";              // 我的订单 售后详情
    String EDIT_ADDRESS = "user/editAddress";         // 管理地址 编辑修改地址
    String DELETE_ADDRESS = "user/delAddress";        // 管理地址 删除地址
    String ADD_ADDRESS = "user/saveAddress";          // 管理地址 添加地址
    String MY_ADDRESS_LIST = "user/getAddressList";          // 管理地址 我的地址列表
    String BANK_NAME_INFO = "user/getBankInfos";             // 我的钱包 获得银行名称列表
    String SET_ADDRESS_DEFAULT = "user/setDefault";           // 设为默认收货地址
    String EARNINGS_LIST = "user/returnsDetailed";            // 我的钱包 返还明细
    String UPDATE_BANK_INFO = "user/updateAccountBank";       // 我的钱包 修改银行卡信息
    String WITHDRWAL_LIST = "user/withdrawDetail";            // 我的钱包 提现明细
    String SHARE_INDEX = "share/index";                       // 分享页面
    String USER_COMMISSION= "user/commission";                // 佣金提现
    String USER_COMMISSON_WITHDRAW = "user/saveWithdraw";     // 佣金提现 保存提现申请
    String ADDEMPLOYEE_INFO = "user/addEmployee";             // 员工管理 验证手机号
    String ADDEMPLOYEES = "user/addEmployees";                // 员工管理 添加员工
    String UPDATE_PHONE = "user/updateAccountPhone";          // 我的钱包 修改收款手机
    String USER_RESET_PAY_PASSWORD = "user/create_pay_pass";  // 修改支付密码
    String PERFORMANCE_LIST = "user/performance";             // 我的团队 业绩列表
    String MEMBER_LIST = "user/mychild";                      // 我的團隊 成员
    String MEMBER_ORDER_LIST = "user/childOrder";             // 我的团队 成员订单



    /**
     * DELETE_CART backs DeleteCarPost, which identifies the items by a String cart_id rather than
     * an int.
     */
    String ADD_CAR = "cart/add_cart";             // 加入购物车
    String DELETE_CART = "cart/del_cart";         // 删除购物车
    String CAR_LIST = "cart/index";              // 购物车列表
    String CART_UPDATE = "cart/updateCart";              // 更新购物车商品的数量
    String CART_NUMBER = "cart/cartNum";              // 购物车商品数量
    String CAR_CONFIRM_ORDER = "index/checkout";              // 购物车商品确认订单



    /**
     * HOME_INDEX backs HomeIndexPost and GOODS_INFO backs GoodsInfoPost.
     */
    String HOME_INDEX = "index/index";                  // 首页
    String GOODS_INFO = "index/goodsInfo";             // 商品详情
    String PLACE_ORDER = "index/order";                // 提交订单

    String SINGLE_CONFIRM_ORDER = "cart/buynow";                  // 单品立即购买 结算页跳转
    String SEARCH_LIST = "index/search";      // 搜索商品列表

    String AREA_PROVINCE_LIST = "common/getProvince";
    String CITY_LIST = "common/getCity";
    String COUNTY_LIST = "common/getCounty";
    /**
     * MESSAGE_LIST and MESSAGE_IS_READ back MessageListPost and MessageIsReadPost; the capital U
     * in User/ is part of both path values.
     */
    String MESSAGE_LIST = "User/messageList";
    String MESSAGE_IS_READ = "User/messageDetail";
    /**
     * UPLOAD_IMG_LIST and UPLOAD_IMG hold the same path, so either constant names the same
     * endpoint.
     */
    String UPLOAD_IMG_LIST = "common/imgUpload";
    String UPLOAD_IMG = "common/imgUpload";



    /**------------------微信---START------------*/
    String WX_SERVICE = "https://api.weixin.qq.com/";
    /**
     * These pair with WX_SERVICE, which ends in a slash like SERVICE, not with the app's own
     * service root.
     */
    String WX_TOKEN = "sns/oauth2/access_token";
    String WX_USERINFO = "sns/userinfo";
    /**------------------微信---END------------*/



    /**------------------H5---START------------*/
        String GOODS_DETAILS_WEBURL = HTTP + "/interfaces/index/goodsInfoImg?gid=";    // 商品详情
        /**
         * Both product addresses end in gid=, so the caller appends the goods id; for example, gid
         * 42 gives ...goodsinfo?gid=42.
         */
        String GOOD_SHARE = HTTP + "/index/index/goodsinfo?gid=";  // 商品分享
        /**
         * Unlike its neighbours, this and SHOP_SERVICE_URL are full literals on their own hosts
         * and do not follow HTTP; SHOP_SERVICE_URL ends in tid= so the caller can append an id.
         */
        String KEFU_URL = "http://support.mall.example/interfaces/index/kefu";  // 客服自营
        /**
         * Resolves to the same page as REGIST_AGREEMENT_URL below.
         */
        String USER_INSTRUCTION_URL = HTTP + "/interfaces/user/userpaper.html";  // 用户协议
        String USER_PRIVACY_URL = HTTP + "/interfaces/user/hidepaper.html";  // 隐私声明
        String SERVICE_URL = HTTP + "/interfaces/index/service.html";  // 服务保证 退换货说明
        String SHOP_SERVICE_URL = "http://www.mall.example/plus/list.php?tid=";  // 商家服务
        String USER_CERTIFICATE_URL = HTTP + "/interfaces/user/certificate.html";  // 高清证书
        String REGIST_AGREEMENT_URL = HTTP + "/interfaces/user/userpaper.html";  // 注册协议
    /**------------------H5---END------------*/




}

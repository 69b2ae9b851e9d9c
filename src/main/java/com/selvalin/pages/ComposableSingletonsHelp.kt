/*
 * Holds the fixed help and notice bodies for the help pages as Composable lambdas on one object,
 * so a page can pass or invoke a body without building it itself. Every body is static Chinese
 * text in Material Text calls. None reads state or takes parameters, so recomposition redraws the
 * same lines. Bodies that wrap their lines in a Column stack them themselves, while the bare ones
 * emit Text nodes straight into whatever layout the caller invokes them in. Most lines use the
 * pingfangziti font resource; three bodies switch to pingfangziti1 for the lines under their lead
 * sentence.
 */
package com.selvalin.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvalin.R

/**
 * Because this is an object, each lambda is created once, on first use of the object, and the same
 * instance is handed to every caller.
 */
object ComposableSingletonsHelp {

    // 分期月数通知卡内容
    val downPaymentPlanContent = @Composable {
        // Top arrangement and Start alignment are the Column defaults, written out here; lines
        // stack in call order.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each Text wraps the same font resource in its own FontFamily, so changing the face
            // means editing every call in this object.
            Text("首付：所有号码固定收取50%的首付。", fontFamily = FontFamily(Font(R.font.pingfangziti)))
            Text("服务费：对于金额3000以上的号码，服务费为尾款的5%。", fontFamily = FontFamily(Font(R.font.pingfangziti)))
            Text("2个月分期 每期5%服务费", fontFamily = FontFamily(Font(R.font.pingfangziti)))
            Text("3个月分期 每期5%服务费", fontFamily = FontFamily(Font(R.font.pingfangziti)))
            Text("4个月分期 每期5%服务费", fontFamily = FontFamily(Font(R.font.pingfangziti)))
            Text("5个月分期 每期5%服务费", fontFamily = FontFamily(Font(R.font.pingfangziti)))
            Text("6个月分期 每期5%服务费", fontFamily = FontFamily(Font(R.font.pingfangziti)))
            // The nested Column with 10dp top padding sets the note block apart from the terms
            // above it.
            Column(
                modifier = Modifier.padding(top = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 0xFFD40B0B is an ARGB literal whose leading FF byte makes it fully opaque. The
                // same color and 12.sp size are repeated on the note body so heading and body
                // match, and sp sizes follow the user's font scale.
                Text("注", color = Color(0xFFD40B0B), fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.pingfangziti)))
                Text(
                    "1、每一期的最后一期付款无需服务费（放到首付款上了） 2、结款日期：假设2024.6.16支付首付款，则下一次还款日为2024.7.16前",
                    color = Color(0xFFD40B0B),
                    fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.pingfangziti))
                )
            }
        }
    }

    // 账号解封流程内容
    val accountUnbanHelpContent = @Composable {
        // With no Column here, these four Text nodes are placed by the caller's layout; inside a
        // Row they would sit side by side rather than stacked.
        Text("1.咨询客服专员说明账户封禁原因", fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Text("2.提供Steam17位ID 客服专员会为此账号进行解封费用评估", fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Text("3.按要求提供所需解封材料", fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Text("4.完成操作后客户专员会通过微信私聊或群聊通知您", fontFamily = FontFamily(Font(R.font.pingfangziti)))
    }
    
    // 账号解绑、改绑流程内容
    val accountBindingHelpContent = @Composable {
        // Same bare-Text pattern as the unban body, so the stacking again depends on the caller.
        Text("1.咨询客服专员说明账户目前情况", fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Text("2.提供账号密码客服专员上号进行解绑、改绑操作", fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Text(
            "3.完成操作后客户专员会通过微信私聊或群聊通知您（解绑失败的情况下我们可进行强制解除 但强制解除费用相对较高）",
            fontFamily = FontFamily(Font(R.font.pingfangziti))
        )
    }
    
    // 账号交易说明内容
    val accountTradingHelpContent = @Composable {
        // Only the span appended inside withStyle is black and bold. Text appended before it keeps
        // the default style, and the whole built string goes to a single Text.
        val text = buildAnnotatedString {
            append("星河号铺是做私域绝地求生账号交易的平台，账号交易包括")
            withStyle(
                SpanStyle(
                    color = Color.Black,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append("买号和出号")
            }
        }
        Text(text, fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // HelpCard2 is called with two strings; the two sub-steps below pass an empty first
            // string and keep their numbering in the second.
            HelpCard2("1、出售账号", "：青松&星河号铺（shop.example）平台每天更新大量号码，看上的号码截图发给私域客服，协商价格后下单—换绑—验号。")
            HelpCard2("2、回收账号", "：本人注册的一手号码/青松&星河号铺购买的号码，均可回收。")
            HelpCard2("", "2.1、本人注册一手号码回收流程：估价—做资料—验号—放款，整个过程30分钟左右")
            HelpCard2("", "2.2、青松&星河号铺购买的号码流程：估价—验号—冷却3-7天—放款")
        }
    }
    
    /**
     * Same bare-Text pattern as the unban body, so these lines also rely on the caller's layout.
     */
    val accountRecoveryHelpContent = @Composable {
        Text("1.咨询客服专员说明账户目前情况", fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Text("2.提供账号密码 客服专员会上号查看您本次恢复所需的恢复材料并告知您（武器恢复时间为3-5天）", fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Text("3.完成操作后客户专员会通过微信私聊或群聊通知您", fontFamily = FontFamily(Font(R.font.pingfangziti)))
    }
    
    val cdkExchangeGuideContent = @Composable {
        Text("CDK分类有皮肤CDK、G币CDK，价格实时变动，有需要可以联系客服。", fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Column(
            modifier = Modifier.padding(top = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The lines under the lead sentence use pingfangziti1 rather than pingfangziti, as in
            // the top-up and gacha bodies.
            Text("CDK兑换教程：PUBG商城左下角兑换即可", fontFamily = FontFamily(Font(R.font.pingfangziti1)))
            Text("注：CDK为数字虚拟商品 一经发货 不支持任何理由退换货", fontFamily = FontFamily(Font(R.font.pingfangziti1)))
        }
    }
    
    val steamTopUpHelpContent = @Composable {
        Text("Steam美金余额代充（价格为中国区直冲价格的8-85折左右）", fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Column(
            modifier = Modifier.padding(top = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("【美金代充分为快速充值和延时充值 （中国区需要修改地区 改区费用为10元） 】（美金可以在市场使用 也可以在游戏内使用）", fontFamily = FontFamily(Font(R.font.pingfangziti1)))
            Text("1. 美金快速充值：快充通常1--5小时左右到账 （Steam有游戏大更新时 充值时间将会延长）充值到账即可使用 使用方法：直接在游戏中购买所需要的商品即可", fontFamily = FontFamily(Font(R.font.pingfangziti1)))
            Text("2. 美金延时充值：慢充通常1--8小时左右到账 （Steam有游戏大更新时 充值时间将会延长）充值到账即可使用 使用方法：直接在游戏中购买所需要的商品即可", fontFamily = FontFamily(Font(R.font.pingfangziti1)))
        }
    }
    
    // 包赔说明内容
    val refundGuaranteeHelpContent = @Composable {
        // The example inside the string works out as 3000 × 15% = 450 fee, 3000 + 450 = 3450 paid,
        // and 3000 × 2 = 6000 paid out. These figures are plain text computed nowhere in code, so
        // a rate change means editing the sentence by hand.
        val text = buildAnnotatedString {
            append("购买后包赔2倍包赔，额外支付成交价的15%，找回")
            withStyle(
                SpanStyle(
                    color = Color.Black,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append("无法追回")
            }
            // This plain tail follows the bold span, so it returns to the default style.
            append("账号，赔款成交价的2倍，仅限自营号码。 例：3000（购买金额）+450（包赔费15%）=3450，账号找回赔款：3000*2=6000")
        }
        Text(text, fontFamily = FontFamily(Font(R.font.pingfangziti)))
    }
    
    // 分期付款说明内容
    val installmentNoticeContent = @Composable {
        // Same terms and red note block as downPaymentPlanContent; keep the two in step when
        // editing either.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("首付：所有号码固定收取50%的首付。", fontFamily = FontFamily(Font(R.font.pingfangziti)))
            Text("服务费：对于金额3000以上的号码，服务费为尾款的5%。", fontFamily = FontFamily(Font(R.font.pingfangziti)))
            Text("2个月分期 每期5%服务费", fontFamily = FontFamily(Font(R.font.pingfangziti)))
            Text("3个月分期 每期5%服务费", fontFamily = FontFamily(Font(R.font.pingfangziti)))
            Text("4个月分期 每期5%服务费", fontFamily = FontFamily(Font(R.font.pingfangziti)))
            Text("5个月分期 每期5%服务费", fontFamily = FontFamily(Font(R.font.pingfangziti)))
            Text("6个月分期 每期5%服务费", fontFamily = FontFamily(Font(R.font.pingfangziti)))
            Column(
                modifier = Modifier.padding(top = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text("注", color = Color(0xFFD40B0B), fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.pingfangziti)))
                Text(
                    "1、每一期的最后一期付款无需服务费（放到首付款上了） 2、结款日期：假设2024.6.16支付首付款，则下一次还款日为2024.7.16前",
                    color = Color(0xFFD40B0B),
                    fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.pingfangziti))
                )
            }
        }
    }
    
    // 代抽皮肤页面内容
    val gachaNoticeContent = @Composable {
        // Bare Text nodes again, so this body does not stack its three lines itself; the first
        // uses pingfangziti and the other two pingfangziti1.
        Text(
            "均为我们工作人员纯手工代抽，抽出您想要的枪皮和图纸，抽不出来我们就抽到出为止！风险由我们来承担！",
            fontFamily = FontFamily(Font(R.font.pingfangziti))
        )
        Text("流程：付款完成后提供账号密码与备用令牌即可。", fontFamily = FontFamily(Font(R.font.pingfangziti1)))
        Text(
            "注：包出完毕后建议立即修改密码，以免造成不必要的误会，谨防一切被盗风险。",
            fontFamily = FontFamily(Font(R.font.pingfangziti1))
        )
    }
    
    // 流程说明页面内容
    val processStepsContent = @Composable {
        // The heading is a plain Text with the same font as the steps, so it is set apart from
        // them only by its content.
        Text("流程", fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Text("1.咨询客服专员说明账户目前情况", fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Text("2.客服专员会对账户当前难易程度说明所需操作时间", fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Text("3.按照客服专员要求提供所需材料", fontFamily = FontFamily(Font(R.font.pingfangziti)))
        Text("4.完成操作后客户专员会通过微信私聊或群聊通知您", fontFamily = FontFamily(Font(R.font.pingfangziti)))
    }

}

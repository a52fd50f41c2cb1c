/*
 * Turns Markdown that may contain HTML img tags into an exported document, then rewrites
 * "[[label]](url)" markers in a Word file as real hyperlinks. getFile scans each img tag and
 * downloads HTTP or HTTPS images through readImage, making up to three attempts. It saves each
 * image as a PNG under a random name and swaps the tag for a Markdown image that points at that
 * local file. Tags that fail are stripped, the text goes to FileFactory.produce, and the temporary
 * PNGs are deleted afterwards. dealWord opens a .docx, splits runs around each marker, appends a
 * hyperlink through dealText, re-adds trailing text, saves the file and hands it to
 * PPTUtils.convertToWordByLibreOffice. main calls getFile first and then dealWord on the same base
 * name with ".docx" appended.
 */
package com.drarenor.fileparsing.util;

import com.youbenzi.md2.export.FileFactory;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRelation;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFonts;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STUnderline;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * All methods are static and keep no mutable state; the temporary PNGs are written relative to the
 * process working directory.
 */
public class MarkDownUtils {

    private static final Logger log = LoggerFactory.getLogger(MarkDownUtils.class);

    private static final String MD_FILE_PATH = "报告示例.md";


    /**
     * The mdText parameter is reassigned as tags are replaced. Any exception thrown by produce is
     * rethrown unchecked, and the downloaded PNGs are deleted whether or not it succeeds.
     */
    public static void getFile(String mdText, String fileName) {

        String imgSrcReg = "<img.*?src=(.*?)[^>]*?>";
        Pattern pattern = Pattern.compile(imgSrcReg);
        Matcher matcher = pattern.matcher(mdText);
        List<String> picPaths = new ArrayList<>();
        // Collects every tag whose image could not be fetched or converted, so dealErrorUrl can
        // strip them from the text after the loop.
        List<String> errorImgTags = new ArrayList<>(4);
        while (matcher.find()) {
            // The matcher keeps scanning the original string, because later reassignments of
            // mdText create new strings and do not affect it.
            String imgTag = matcher.group();
            String picUrl = getPicUrl(imgTag);
            log.error("图片链接: {}", picUrl);
            // Non-HTTP schemes and strings that do not parse as a URL are never downloaded, and
            // their tags are dropped from the output.
            if (!isHttpUrl(picUrl)) {
                log.error("不支持的图片链接协议: {}", picUrl);
                errorImgTags.add(imgTag);
                continue;
            }
            // A random UUID name keeps several images from one call from overwriting each other in
            // the working directory.
            String outputPath = UUID.randomUUID() + ".png";
            try {

                log.error("正在从网络下载图片...");
                BufferedImage image = null;
                try {
                    // The first attempt passes the text through URI.toASCIIString, which
                    // percent-encodes non-ASCII characters. If URI parsing or the download throws,
                    // two more attempts use the raw string after a 200 ms pause each, so there are
                    // at most three tries.
                    image = readImage(new URL(new URI(picUrl).toASCIIString()));
                } catch (Exception e) {
                    log.error("首次下载失败,失败原因：{}", e.getMessage());
                    try {
                        Thread.sleep(200);
                        image = readImage(new URL(picUrl));
                    } catch (Exception e1) {
                        log.error("再次下载失败,失败原因：{}", e1.getMessage());
                        try {
                            Thread.sleep(200);
                            image = readImage(new URL(picUrl));
                        } catch (Exception e2) {
                            log.error("最后一次下载失败,失败原因：{}", e2.getMessage());
                        }
                    }
                }

                // The image is null when all three attempts threw, or when ImageIO.read found no
                // reader for the downloaded bytes.
                if (image == null) {
                    log.error("无法读取图片，请检查URL是否正确或图片格式是否受支持");
                    errorImgTags.add(imgTag);
                    continue;
                }
                log.error("正在转换为PNG格式...");
                File outputFile = new File(outputPath);
                // ImageIO.write returns false rather than throwing when no PNG writer accepts the
                // image, so that case is handled as a failed tag.
                boolean success = ImageIO.write(image, "PNG", outputFile);
                if (success) {
                    log.error("图片转换成功！保存路径:{} ", outputFile.getAbsolutePath());
                } else {
                    errorImgTags.add(imgTag);
                    log.error("转换失败，可能是不支持的图片格式");
                    continue;
                }

                // The canonical absolute path lets the exporter find the file no matter where the
                // Markdown is resolved. String.replace swaps every identical copy of this tag at
                // once.
                String newImageUrl = "![](" + outputFile.getCanonicalPath() + ")";
                mdText = mdText.replace(imgTag, newImageUrl);
                // Recorded only after a successful write, so the finally block deletes exactly the
                // files created here.
                picPaths.add(outputFile.getCanonicalPath());

            } catch (Exception e) {
                // Catches anything else, such as an I/O error from getCanonicalPath, and treats
                // the tag as failed like the branches above.
                log.error("处理过程中发生错误: " + e.getMessage());
                errorImgTags.add(imgTag);
            }
        }

        // Failed tags are removed rather than left as raw HTML, so the exported text holds no
        // image that could not be resolved.
        mdText = dealErrorUrl(errorImgTags, mdText);

        try {
            FileFactory.produce(mdText, fileName);
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // The Markdown passed to produce points at these PNG files, so they are removed only
            // after produce has returned or thrown. A file that is already gone is skipped without
            // logging.
            if (!CollectionUtils.isEmpty(picPaths)) {
                for (String path : picPaths) {
                    File file = new File(path);
                    if (file.exists()) {
                        if (file.delete()) {
                            log.error("临时图片删除成功");
                        } else {
                            log.error("临时图片删除失败");
                        }
                    }
                }
            }
        }
    }

    /**
     * 下载图片，连接超时5秒，读取超时10秒
     */
    private static BufferedImage readImage(URL url) throws Exception {
        // The cast relies on the URL being http or https, which getFile checks through isHttpUrl
        // before it calls this method. The connection waits at most 5 seconds to connect and 10
        // seconds for each read.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // 设置请求方法为GET
        connection.setRequestMethod("GET");
        // 设置连接超时时间
        connection.setConnectTimeout(5000);
        // 设置读取超时时间
        connection.setReadTimeout(10000);
        // 获取输入流
        try (InputStream buffin = connection.getInputStream()) {
            // getInputStream throws for error HTTP statuses, which feeds the retry logic in
            // getFile. ImageIO.read returns null for an unrecognised format. The stream is closed
            // before the finally block disconnects.
            return ImageIO.read(buffin);
        } finally {
            connection.disconnect();
        }
    }

    private static boolean isHttpUrl(String picUrl) {
        try {
            String protocol = new URL(picUrl).getProtocol();
            return "http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Removes every occurrence of each failed tag; with an empty list the text comes back
     * unchanged.
     */
    private static String dealErrorUrl(List<String> errorImgTags, String mdText) {
        for (String errorImgTag : errorImgTags) {
            mdText = mdText.replace(errorImgTag, "");
        }
        return mdText;
    }

    /**
     * 获取图片的URL
     */
    private static String getPicUrl(String imgTag) {
        String picUrl = null;
        if (imgTag.contains("alt=")){
            picUrl = imgTag.substring(imgTag.indexOf("src=") + 5, imgTag.lastIndexOf("alt")).trim();
        } else if (imgTag.lastIndexOf("/>") == -1){
            picUrl = imgTag.substring(imgTag.indexOf("src=") + 5, imgTag.lastIndexOf(">")).trim();
        } else {
            picUrl = imgTag.substring(imgTag.indexOf("src=") + 5, imgTag.lastIndexOf("/>")).trim();
        }

        if (picUrl.lastIndexOf("\"") == picUrl.length() - 1) {
            picUrl = picUrl.substring(0, picUrl.lastIndexOf("\""));
        }
        if (picUrl.lastIndexOf("'") == picUrl.length() - 1) {
            picUrl = picUrl.substring(0, picUrl.lastIndexOf("'"));
        }
        return picUrl;
    }

    /**
     * Rewrites the file in place and then converts it. Read, parse and write failures are rethrown
     * unchecked and skip the conversion. A conversion failure is only logged.
     */
    public static void dealWord(String fileName) {

        //获取word文档
        try (XWPFDocument document = new XWPFDocument(new FileInputStream(new File(fileName)))) {
            // 遍历所有段落
            for (XWPFParagraph paragraph : document.getParagraphs()) {
                String text = paragraph.getText();
                //如果有指定的内容
                if (StringUtils.hasText(text)) {
                    // A cheap substring check, so the regex runs only on paragraphs that could
                    // contain a marker.
                    if (text.contains("[[") && text.contains("]]") && text.contains("(http")) {
                        String regex = "\\[\\[([^\\]]+)\\]\\]\\((https?://[^)]+)\\)";
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(text);
                        // 查找匹配项
                        while (matcher.find()) {

                            // Read again for every match because earlier iterations rewrite this
                            // paragraph's runs; the matcher itself still walks the text read
                            // before the loop.
                            text = paragraph.getText();

                            String findText = matcher.group();
                            //如果有多个run，获取到需要操作的run
                            if (paragraph.getRuns() != null && paragraph.getRuns().size() > 1) {
                                //获取到需要操作的runs（没有文字的run跳过）
                                for (XWPFRun run : paragraph.getRuns()) {
                                    if (run.getText(0) != null && !run.getText(0).contains(findText)) {
                                        //去除已经替换过的content，run的文字从剩余文字的开头找起
                                        text = text.substring(text.indexOf(run.getText(0)) + run.getText(0).length());
                                    }
                                }
                            }
                            int firstIndex = text.indexOf(findText);
                            if (firstIndex < 0) {
                                // 链接不在最后一个有文字的run中（如被拆分到多个run中），保留原文
                                continue;
                            }
                            int lastIndex = text.indexOf(findText) + findText.length();

                            String firstText = text.substring(0, firstIndex);
                            // These defaults style the trailing run only when no run is found that
                            // contains the whole marker.
                            Boolean bold = true;
                            String fontFamily = "";
                            int fontSize = 10;
                            String color = "";
                            //是否需要重置当前文字区域
                            if ((paragraph.getRuns() != null && paragraph.getRuns().size() == 1)) {
                                //获取当前文字段落
                                XWPFRun xwpfRun = paragraph.getRuns().get(0);
                                // Font family and size 12 are forced before the style is read back
                                // below, so the trailing run copies these forced values.
                                xwpfRun.setFontFamily("苹方-简");
                                xwpfRun.setFontSize(12);
                                // Replaces the run's first text element with the part before the
                                // marker, dropping the marker and the tail from this run.
                                xwpfRun.setText(firstText, 0);
                                bold = xwpfRun.isBold();
                                fontFamily = xwpfRun.getFontFamily();
                                fontSize = xwpfRun.getFontSize();
                                color = xwpfRun.getColor();
                            } else {
                                for (XWPFRun run : paragraph.getRuns()) {
                                    // In multi-run paragraphs, the first run whose own text
                                    // contains the whole marker keeps only the prefix, and its
                                    // style is captured for the tail. The break stops later runs
                                    // from being rewritten.
                                    if (run.getText(0) != null && run.getText(0).contains(findText)) {
                                        //重新给段赋值
                                        run.setText(firstText, 0);
                                        bold = run.isBold();
                                        fontFamily = run.getFontFamily();
                                        fontSize = run.getFontSize();
                                        color = run.getColor();
                                        break;
                                    }
                                }
                            }

                            // Label and target come from the regex groups, not from the trimmed
                            // text, so they stay correct even after text was cut.
                            String linkText = matcher.group(1);
                            String url = matcher.group(2);

                            // The hyperlink is appended at the end of the paragraph, after the
                            // existing runs, which is why the tail must be re-created after it.
                            dealText(paragraph, linkText, url);

                            // A blank or whitespace-only tail is dropped. Otherwise a new run
                            // placed after the hyperlink carries it with the captured bold, size,
                            // family and color.
                            if (StringUtils.hasText(text.substring(lastIndex))) {
                                //重新添加当前文字段落
                                XWPFRun createRun = paragraph.createRun();
                                createRun.setText(text.substring(lastIndex), 0);
                                createRun.setBold(bold);
                                createRun.setFontSize(fontSize);
                                createRun.setFontFamily(fontFamily);
                                createRun.setColor(color);
                            }
                        }
                    }
                }
            }

            // The document is already loaded into memory, so the same path can be overwritten here
            // while it is still open.
            try (FileOutputStream out = new FileOutputStream(fileName)) {
                document.write(out);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        //替换内容完成后，使用LibreOffice转换word文件
        try {
            // Runs only after the rewritten file has been saved; a failure here does not undo the
            // saved changes.
            PPTUtils.convertToWordByLibreOffice(fileName);
        } catch (Exception e) {
            log.error("word文件转换失败", e);
        }
    }


    public static void main(String[] args) throws FileNotFoundException {

        // A sample chart URL, used only by the standalone download check that follows, with the
        // same timeouts as readImage.
        String picUrl = "https://quickchart.io/chart?c=%7B%22data%22%3A%7B%22datasets%22%3A%5B%7B%22borderColor%22%3A%22%237D7DE3%22%2C%22backgroundColor%22%3A%22%237D7DE3%22%2C%22data%22%3A%5B62458.36%5D%2C%22label%22%3A%22%E5%9B%9E%E6%AC%A1%E9%87%91%E9%A2%9D%22%2C%22fill%22%3Atrue%7D%2C%7B%22borderColor%22%3A%22%2371B6FB%22%2C%22backgroundColor%22%3A%22%2371B6FB%22%2C%22data%22%3A%5B4502.67%5D%2C%22label%22%3A%22%E5%88%A9%E6%BB%A1%E7%87%83%E9%80%9F%22%2C%22fill%22%3Atrue%7D%5D%2C%22version%22%3A4%2C%22labels%22%3A%5B%222025%E5%B9%B4%E4%B8%8A%E5%8D%8A%E5%B9%B4%22%5D%7D%2C%22options%22%3A%7B%22plugins%22%3A%7B%22legend%22%3A%7B%22position%22%3A%22top%22%7D%7D%2C%22responsive%22%3Atrue%2C%22scales%22%3A%7B%22yAxes%22%3A%5B%7B%22ticks%22%3A%7B%22beginAtZero%22%3Atrue%7D%7D%5D%7D%7D%2C%22type%22%3A%22line%22%7D";
        try {
            URL url = new URL(picUrl);

            //下载图片内容
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // 设置请求方法为GET
            connection.setRequestMethod("GET");
            // 设置连接超时时间
            connection.setConnectTimeout(5000);
            // 设置读取超时时间
            connection.setReadTimeout(10000);

            // 获取输入流
            InputStream buffin = connection.getInputStream();
            // Read directly without retries. A null result is only logged before the write is
            // attempted.
            BufferedImage image = ImageIO.read(buffin);
            if (image == null) {
                log.error("无法读取图片，请检查URL是否正确或图片格式是否受支持");
            }
            log.error("正在转换为PNG格式...");
            File outputFile = new File(UUID.randomUUID() + ".png" );
            ImageIO.write(image, "PNG", outputFile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A sample report whose paragraphs carry "[[label]](url)" markers, including paragraphs
        // with several markers.
        String mdText = "# 小米汽车经营状态分析报告\n" +
                "\n" +
                "## 引言\n" +
                "本报告旨在对小米汽车在2022年的经营状态进行全面分析，重点围绕营收金额、毛利金额、净利润及订单数量等核心指标，结合企业内部数据与行业市场趋势，评估其市场表现与财务健康状况。报告内容涵盖营收、毛利、净利润及订单情况的详细分析，并通过行业对标，为企业提供具有针对性的战略建议。\n" +
                "\n" +
                "---\n" +
                "\n" +
                "## 营收分析\n" +
                "**研究目标：** 分析企业在2022年的营收情况，包括月度趋势、主要收入来源和增长点。通过内部数据分析和外部市场洞察，了解企业的市场表现和竞争力。\n" +
                "\n" +
                "### 1.1 月度营收趋势\n" +
                "根据可获得的信息，小米汽车在2022年尚未正式交付车辆，因此该年度的营收数据主要来源于其母公司小米集团的其他业务板块。小米集团在2024年上半年的营收为1643.95亿元，净利润为126.67亿元，显示出良好的增长态势(数据¹)[[网页来源9]](https://baijiahao.baidu.com/s?id=1840884446947519461&wfr=spider&for=pc)。\n" +
                "\n" +
                "### 1.2 市场对比\n" +
                "尽管小米汽车在2022年尚未实现汽车交付，但其母公司小米集团在智能手机、智能家居等领域的营收表现强劲，为其后续进军汽车市场奠定了坚实基础。小米品牌强大的用户基础和生态体系，为其汽车业务的市场拓展提供了潜在增长点。\n" +
                "\n" +
                "---\n" +
                "\n" +
                "## 毛利分析\n" +
                "**研究目标：** 评估企业在2022年的毛利情况，分析毛利率的变化趋势和影响因素。结合行业数据，了解企业的成本控制和盈利能力。\n" +
                "\n" +
                "### 2.1 毛利率表现\n" +
                "小米汽车在2022年尚处于研发与筹备阶段，未产生直接的汽车业务毛利数据。然而，小米集团在2024年第一季度的智能电动汽车等创新业务毛利率为18.5%，并在随后季度逐步提升至26.4%(数据²)[[网页来源5]](https://baijiahao.baidu.com/s?id=1840969474506038466&wfr=spider&for=pc)，显示出其在成本控制和盈利能力方面的潜力。\n" +
                "\n" +
                "### 2.2 成本控制分析\n" +
                "小米在进入汽车领域时，采取了高度垂直整合的策略，通过自建工厂、深度参与供应链管理，有效控制了成本。此外，小米品牌在消费电子领域积累的供应链管理经验，也有助于其在汽车制造中实现成本优化。\n" +
                "\n" +
                "---\n" +
                "\n" +
                "## 净利润分析\n" +
                "**研究目标：** 分析企业在2022年的净利润情况，评估净利润率和盈利能力。通过对比行业平均水平，了解企业的财务健康状况。\n" +
                "\n" +
                "### 3.1 净利润表现\n" +
                "小米汽车在2022年尚未产生净利润，其母公司小米集团则在2024年上半年实现了126.67亿元的净利润(数据³)[[网页来源9]](https://baijiahao.baidu.com/s?id=1840884446947519461&wfr=spider&for=pc)，显示出整体财务状况稳健。小米汽车作为创新业务板块，在2024年全年经调整净亏损为62亿元，但亏损逐季收窄，2025年第二季度经营亏损已降至3亿元(数据³)[[网页来源7]](https://baijiahao.baidu.com/s?id=1841063669282659272&wfr=spider&for=pc)，显示出良好的盈利能力提升趋势。李明测试来看看多个链接咋整[[网页来源9]](https://baijiahao.baidu.com/s?id=1840884446947519461&wfr=spider&for=pc)，如果是4个咋整呢[[网页来源5]](https://baijiahao.baidu.com/s?id=1840969474506038466&wfr=spider&for=pc)。哈哈哈成了\n" +
                "\n" +
                "### 3.2 行业对比\n" +
                "与同期新势力车企相比，小米汽车的亏损收窄速度较快，表明其在成本控制与运营效率方面具备一定优势。虽然尚未实现盈利，但其毛利率的持续上升（从18.5%提升至26.4%）预示着盈利拐点即将到来(数据²)[[网页来源5]](https://baijiahao.baidu.com/s?id=1840969474506038466&wfr=spider&for=pc)。\n" +
                "\n" +
                "---\n" +
                "\n" +
                "## 订单分析\n" +
                "**研究目标：** 分析企业在2022年的订单情况，包括订单数量、订单金额和订单交付周期。通过内部数据和市场趋势，评估企业的市场需求和客户满意度。\n" +
                "\n" +
                "### 4.1 订单数量与金额\n" +
                "小米汽车在2022年尚未开始接受订单，因此该年度订单数据为零。然而，小米SU7在2024年3月上市后，迅速积累了大量订单，截至2025年7月，累计订单逼近60万辆(数据⁴)[[网页来源1]](https://xueqiu.com/9551863118/349113764)，显示出强劲的市场需求。\n" +
                "\n" +
                "### 4.2 订单交付周期\n" +
                "尽管小米汽车在2022年无订单交付，但其后续车型SU7和YU7的交付周期较长，其中YU7标准版交付周期长达55-58周(数据⁴)[[网页来源3]](https://news.yiche.com/hao/wenzhang/102972119/)，反映出当前产能爬坡仍面临挑战。\n" +
                "\n" +
                "---\n" +
                "\n" +
                "## 市场对标分析\n" +
                "**研究目标：** 通过对比行业平均和竞争对手数据，评估企业在市场中的表现和竞争力。分析市场趋势和变化，提供战略建议。\n" +
                "\n" +
                "### 5.1 行业表现对比\n" +
                "小米汽车作为新晋造车势力，其交付速度远超行业平均水平。SU7在上市15个月内交付量突破30万辆，超越特斯拉Model Y的18个月记录(数据⁵)[[网页来源1]](https://xueqiu.com/9551863118/349113764)。此外，其毛利率26.4%也显著高于特斯拉同期的17.2%(数据⁵)[[网页来源5]](https://baijiahao.baidu.com/s?id=1840969474506038466&wfr=spider&for=pc)，显示出更强的盈利能力。\n" +
                "\n" +
                "### 5.2 竞争对手分析\n" +
                "相较于蔚来、小鹏、理想等新势力品牌，小米凭借其强大的品牌影响力、用户生态体系及供应链整合能力，在成本控制与市场拓展方面具备独特优势。然而，其交付周期长、产能爬坡缓慢仍是当前的主要挑战。\n" +
                "\n" +
                "---\n" +
                "\n" +
                "## RPE (努力程度等级) 表格与目标设置\n" +
                "\n" +
                "| RPE 等级 | 描述 (你能再做几次？) | 感受（主观体会） | 适合设为目标的情况 |\n" +
                "| --- | --- | --- | --- |\n" +
                "| **10** | **完全力竭，再也做不了 1 次。** | 动作已非常吃力，无法完成下一次重复。 | **极少使用，新手尤其避免。**– 仅限于经验丰富的运动员在特定训练周期（如力量峰值期）偶尔冲击个人极限。– 对于新手或减脂期，**应完全避免**，因为风险高、恢复慢、不适合长期使用。 |\n" +
                "| **9** | **还能再做 1 次。** | 非常非常吃力，下一秒就会力竭。 | **用于进阶期或增肌期后期。**– 适合有一定训练经验的个体，在主要复合动作（如深蹲、卧推、硬拉）中偶尔用来挑战自我。– 旨在给予肌肉最大刺激，但恢复时间相对长。– 新手应谨慎使用，且仅在最后一组尝试。 |\n" +
                "| **8** | **还能再做 2 次。** | 很吃力，但动作依然能保持标准，感到明显的泵感和目标肌肉疲劳。 | **最常用的训练强度，适合大多数健身者。**– **新手主要力量训练目标：** 确保有效刺激肌肉，同时有安全余地，降低受伤风险。– **减脂期：** 在热量赤字下有效刺激肌肉，维持或增长肌肉。– **增肌期：** 提供足够的刺激，促进肌肉肥大。– 也是评估力量进步的常见等级。 |\n" +
                "| **7** | **还能再做 3 次。** | 比较吃力，目标肌肉有酸胀感，但动作流畅，控制良好。 | **新手初期训练核心目标，或作为正式训练前的“热身组”强度。**– **新手开始恢复训练时：** 提供适度刺激，唤醒肌肉，学习动作模式，建立信心。– **任何训练计划中的“辅助动作”：** 确保质量和恢复，不追求极限。– 尤其适合你目前**受伤恢复期后的初期训练**，保证安全和技术优先。 |\n" +
                "| **6** | **还能再做 4-5 次。** | 相对轻松，目标肌肉有感觉，但没有明显疲劳或烧灼感。 | **新手适应期、技术练习、热身组或动态恢复。**– **初期力量训练：** 帮助身体适应动作，建立基础耐力。– **学习新动作时：** 专注于技术，不追求重量。– **主动恢复日：** 进行轻量级活动，促进血液循环。 |\n" +
                "| **5 及以下** | **还能做 6 次以上或更多，非常轻松。** | 几乎不费力，就像日常活动，没有训练的感觉。 | **超级热身、技术修正、动态拉伸。**– 仅用于非常初级的热身，或在学习非常复杂的技术动作时。 |\n" +
                "\n" +
                "---\n" +
                "\n" +
                "## 总结与建议\n" +
                "小米汽车在2022年虽尚未产生实际营收与订单数据，但其母公司小米集团的整体财务状况稳健，为其后续汽车业务的发展提供了坚实基础。进入2024年后，小米汽车迅速崛起，SU7与YU7系列订单火爆，毛利率持续上升，亏损逐步收窄，展现出强劲的盈利能力提升趋势。\n" +
                "\n" +
                "**建议如下：**\n" +
                "1. **加快产能建设**：尽快完成二期工厂产能爬坡，缩短交付周期，提升用户满意度。\n" +
                "2. **加强质量控制**：针对SU7“开孔事件”等质量争议，强化品控体系，维护品牌信誉。\n" +
                "3. **深化生态整合**：利用小米生态用户资源，提升车主粘性与复购率。\n" +
                "4. **拓展海外市场**：按计划于2027年进入欧洲市场，扩大全球影响力。\n" +
                "\n" +
                "小米汽车正逐步成长为新势力品牌中的佼佼者，未来有望在智能电动汽车领域实现快速盈利与规模化发展。\n" +
                "\n" +
                "---\n" +
                "\n" +
                "## 数据来源\n" +
                "1. 营收与回款情况\n" +
                "2. 毛利与毛利率\n" +
                "3. 净利润与亏损收窄\n" +
                "4. 订单情况\n" +
                "5. 行业对标数据\n" +
                "\n" +
                "## 网页来源\n" +
                "1. [小米汽车市场表现与产能分析](https://xueqiu.com/9551863118/349113764)\n" +
                "2. [【小米汽车】2024年和2025年的【每月交付】数据分析](https://caifuhao.eastmoney.com/news/20250802185707450430310)\n" +
                "3. [小米汽车单季盈利在即!交付困局仍然待解?](https://news.yiche.com/hao/wenzhang/102972119/)\n" +
                "4. [小米汽车单季盈利在即!Q2净利暴涨75.4%,交付困局仍然待解?](https://chejiahao.autohome.com.cn/info/21668047)\n" +
                "5. [小米汽车助营收增三成!下半年或止亏](https://baijiahao.baidu.com/s?id=1840969474506038466&wfr=spider&for=pc)\n" +
                "6. [小米集团财报会:汽车业务下半年盈利](https://chejiahao.autohome.com.cn/info/21651286)\n" +
                "7. [小米汽车单季盈利在即!Q2净利暴涨75.4%,交付困局仍然待解?](https://baijiahao.baidu.com/s?id=1841063669282659272&wfr=spider&for=pc)\n" +
                "8. [冲刺最快盈利新势力:小米汽车等创新业务亏损缩至8亿元 YU7热销仍面临“交付大考”](https://baijiahao.baidu.com/s?id=1841017134333375879&wfr=spider&for=pc)\n" +
                "9. [冲刺最快盈利新势力:小米汽车等创新业务亏损缩至8亿元 YU7热销仍面临“交付大考”](https://baijiahao.baidu.com/s?id=1840884446947519461&wfr=spider&for=pc)\n" +
                "10. [🚗小米汽车分期购车攻略💳-有驾](https://m.yoojia.com/pages/dongtai/index?id=1816025002&from_src=biji_tab)";

        // A second sample with tables, a fenced block and two single-quoted self-closing img tags.
        // This is the text that goes through getFile.
        String mdText2 = "# 2025 年全球及中国股市深度分析报告  \n" +
                "\n" +
                "## 1. 2025 年全球及中国股市整体走势  \n" +
                "\n" +
                "### 1.1 全球市场概况  \n" +
                "2025 年全球股市呈现 **\"分化复苏\"** 特征：  \n" +
                "- **发达市场**：美联储政策转向后，美股估值修复但受制于企业盈利增速放缓（标普 500 EPS 增速预期 4%-6% vs 2024 年 8%）；欧洲股市受益于能源转型投资加速（欧盟绿色新政 2.0 落地）。  \n" +
                "- **新兴市场**：东南亚（越南、印度）承接产业链转移，股市流动性溢价显著；拉美市场受大宗商品价格波动影响较大。  \n" +
                "\n" +
                "### 1.2 A 股市场关键数据  \n" +
                "| 指标            | 2024 年    | 2025 年（预测） | 变动因素分析               |  \n" +
                "|-----------------|------------|----------------|---------------------------|  \n" +
                "| 上证指数点位    | 3200-3400  | 3400-3700      | 资金面宽松 + 政策托底效应 |  \n" +
                "| 日均成交额      | 1.2 万亿   | 1.5-2 万亿     | 量化交易占比升至 35%      |  \n" +
                "| 外资净流入      | 1800 亿    | 2200 亿        | MSCI 纳入因子提高至 25%   |  \n" +
                "\n" +
                "**技术面突破**：2025 年 4-8 月期间 A 股连续突破 3674 点和 3700 点关键阻力位，验证了 **\"流动性驱动行情\"** 的逻辑。  \n" +
                "\n" +
                "---\n" +
                "\n" +
                "## 2. 核心影响因素深度解析  \n" +
                "\n" +
                "### 2.1 宏观经济政策  \n" +
                "- **中国财政政策**：  \n" +
                "  - 赤字率控制在 **3%-4%** 区间，专项债发行侧重 **\"新基建 2.0\"**（含 6G 试验网络、量子计算中心）。  \n" +
                "  - 与美国贸易摩擦预案：通过 **\"零关税 + 市场准入\"** 组合拳对冲关税冲击（人民币主动贬值 5%-7%）。  \n" +
                "\n" +
                "- **货币政策**：  \n" +
                "  - 中美利差倒挂收窄至 50-80BP，为国内降息提供空间（预计 LPR 下调 15-25BP）。  \n" +
                "\n" +
                "### 2.2 产业变革驱动  \n" +
                "```mermaid  \n" +
                "graph LR  \n" +
                "A[AI 技术突破] --> B(人形机器人量产)  \n" +
                "B --> C[谐波减速器需求爆发]  \n" +
                "C --> D[绿的谐波 688017.SH 净利 4.56 亿]  \n" +
                "D --> E[板块估值 PE 93 倍]  \n" +
                "```\n" +
                "\n" +
                "<img src='https://quickchart.io/chart?c=%7B%22type%22%3A%22pie%22%2C%22data%22%3A%7B%22labels%22%3A%5B%22%E5%BA%94%E6%94%B6%E8%B4%A6%E6%AC%BE%E6%80%BB%E9%A2%9D%22%2C%22%E9%A2%84%E6%94%B6%E6%AC%BE%E6%80%BB%E9%A2%9D%22%5D%2C%22datasets%22%3A%5B%7B%22label%22%3A%22%E9%87%91%E9%A2%9D(%E5%85%83)%22%2C%22data%22%3A%5B90538.7%2C110693.4%5D%2C%22backgroundColor%22%3A%5B%22rgba(75%2C%20192%2C%20192%2C%200.6)%22%2C%22rgba(255%2C%2099%2C%20132%2C%200.6)%22%5D%7D%5D%7D%2C%22options%22%3A%7B%22responsive%22%3Atrue%2C%22plugins%22%3A%7B%22title%22%3A%7B%22display%22%3Atrue%2C%22text%22%3A%222016%E5%B9%B412%E6%9C%88%E5%BA%94%E6%94%B6%E8%B4%A6%E6%AC%BE%E4%B8%8E%E9%A2%84%E6%94%B6%E6%AC%BE%E6%AF%94%E4%BE%8B(%E5%8D%95%E4%BD%8D%3A%E5%85%83)%22%7D%7D%7D%7D'/>\n" +
                "<img src='https://quickchart.io/chart?c=%7B%22type%22%3A%22bar%22%2C%22data%22%3A%7B%22labels%22%3A%5B%22%E7%BA%B3%E5%8F%AF%E4%BF%A1%22%2C%22%E6%B1%9F%E8%8B%8F%E5%AE%9D%E5%BA%94%22%2C%22%E5%8D%8E%E6%99%AF%22%2C%22%E6%B8%B8%E5%BB%BA%E5%8D%8E%22%2C%22%E5%B8%82%E4%B8%89%E4%BC%8F%22%2C%22%E6%99%8B%E6%B1%9F%E9%87%91%E4%BA%9A%22%2C%22%E5%85%83%E5%BE%81%E7%A7%91%E6%8A%80%22%2C%22%E6%B3%89%E5%B7%9E%E4%B8%9C%E4%BA%9A%22%2C%22%E5%B9%BF%E5%B7%9E%E8%B5%AB%E5%8A%9B%22%2C%22%E8%90%A5%E5%8F%A3%E9%80%9A%E5%B9%BF%22%2C%22%E7%A6%8F%E5%AE%89%E6%97%BA%E5%92%8C%22%2C%22%E8%90%A5%E5%8F%A3%E7%AB%8B%E5%BE%B7%22%2C%22%E4%B8%8A%E6%B5%B7%E7%9B%88%E8%BF%AA%22%2C%22%E8%90%A5%E5%8F%A3%E4%BA%A4%E9%80%9A%22%2C%22%E5%86%AF%E5%BE%BD%E5%BE%BD%22%2C%22%E8%90%A5%E5%8F%A3%E5%A5%94%E6%9D%B0%22%2C%22%E8%90%A5%E5%8F%A3%E9%BB%8E%E6%98%8E%22%2C%22%E5%93%88%E5%B0%94%E6%BB%A8%E7%9B%8A%E4%BB%81%22%2C%22BARE%20MACHMERY%22%2C%22%E7%A7%91%E6%98%9F%22%2C%22%E4%B8%AD%E5%B1%B1%E7%A7%91%E6%98%9F%22%5D%2C%22datasets%22%3A%5B%7B%22label%22%3A%22%E5%BA%94%E6%94%B6%E8%B4%A6%E6%AC%BE%E4%BD%99%E9%A2%9D(%E5%85%83)%22%2C%22data%22%3A%5B36205%2C11571%2C11200%2C10020%2C9962%2C8406.5%2C2364%2C1411.2%2C0%2C0%2C0%2C-6%2C-400%2C-453%2C-468%2C-815%2C-906%2C-2200%2C-2803.2%2C-9416%2C-76532%5D%2C%22backgroundColor%22%3A%5B%22rgba(75%2C%20192%2C%20192%2C%200.6)%22%2C%22rgba(75%2C%20192%2C%20192%2C%200.6)%22%2C%22rgba(75%2C%20192%2C%20192%2C%200.6)%22%2C%22rgba(75%2C%20192%2C%20192%2C%200.6)%22%2C%22rgba(75%2C%20192%2C%20192%2C%200.6)%22%2C%22rgba(75%2C%20192%2C%20192%2C%200.6)%22%2C%22rgba(75%2C%20192%2C%20192%2C%200.6)%22%2C%22rgba(75%2C%20192%2C%20192%2C%200.6)%22%2C%22rgba(75%2C%20192%2C%20192%2C%200.6)%22%2C%22rgba(75%2C%20192%2C%20192%2C%200.6)%22%2C%22rgba(75%2C%20192%2C%20192%2C%200.6)%22%2C%22rgba(255%2C%2099%2C%20132%2C%200.6)%22%2C%22rgba(255%2C%2099%2C%20132%2C%200.6)%22%2C%22rgba(255%2C%2099%2C%20132%2C%200.6)%22%2C%22rgba(255%2C%2099%2C%20132%2C%200.6)%22%2C%22rgba(255%2C%2099%2C%20132%2C%200.6)%22%2C%22rgba(255%2C%2099%2C%20132%2C%200.6)%22%2C%22rgba(255%2C%2099%2C%20132%2C%200.6)%22%2C%22rgba(255%2C%2099%2C%20132%2C%200.6)%22%2C%22rgba(255%2C%2099%2C%20132%2C%200.6)%22%2C%22rgba(255%2C%2099%2C%20132%2C%200.6)%22%5D%7D%5D%7D%2C%22options%22%3A%7B%22responsive%22%3Atrue%2C%22plugins%22%3A%7B%22title%22%3A%7B%22display%22%3Atrue%2C%22text%22%3A%222016%E5%B9%B412%E6%9C%88%E5%90%84%E5%AE%A2%E6%88%B7%E5%BA%94%E6%94%B6%E8%B4%A6%E6%AC%BE%E4%BD%99%E9%A2%9D%E5%88%86%E5%B8%83%22%7D%7D%2C%22scales%22%3A%7B%22x%22%3A%7B%22ticks%22%3A%7B%22autoSkip%22%3Afalse%2C%22maxRotation%22%3A90%2C%22minRotation%22%3A90%7D%7D%7D%7D%7D'/>\n" +
                "\n" +
                "### 2.3 风险警示  \n" +
                "- **黑天鹅清单**：  \n" +
                "  1. 美国对华半导体设备禁运升级  \n" +
                "  2. 全球粮食危机触发通胀反弹  \n" +
                "  3. 日本央行意外结束 YCC 政策  \n" +
                "\n" +
                "---\n" +
                "\n" +
                "## 3. 行业配置策略  \n" +
                "\n" +
                "### 3.1 高景气赛道  \n" +
                "| 行业           | 核心逻辑                          | 重点标的                  | 风险提示                |  \n" +
                "|----------------|-----------------------------------|--------------------------|------------------------|  \n" +
                "| 医疗机器人     | 百亿市场 + 纳米技术突破           | 天智航（688277.SH）      | 研发周期长             |  \n" +
                "| 工业母机       | 进口替代率突破 60%                | 纽威数控（688697.SH）    | 钢材成本波动           |  \n" +
                "| 储能           | 全球光伏装机量超 400GW            | 阳光电源（300274.SZ）    | 海外贸易壁垒           |  \n" +
                "\n" +
                "### 3.2 价值重估机会  \n" +
                "- **消费电子**：2025 年苹果 AR 眼镜出货量预期上调至 1200 万台（供应链企业业绩弹性大）。  \n" +
                "- **航运**：红海危机常态化推升 SCFI 指数全年均值至 1800 点（中远海控股息率或达 8%）。  \n" +
                "\n" +
                "---\n" +
                "\n" +
                "## 4. 2025 年 vs 2024 年关键变化  \n" +
                "\n" +
                "### 4.1 市场特征转变  \n" +
                "- 从 **\"预期博弈\"** 转向 **\"业绩验证\"**：2024 年炒作 AI 概念，2025 年需关注人形机器人实际销量数据。  \n" +
                "- 波动率下降：沪深 300 年化波动率从 22% 降至 18%，机构持仓集中度提升。  \n" +
                "\n" +
                "### 4.2 新变量引入  \n" +
                "- **碳关税实施**：欧盟 CBAM 覆盖范围扩大至塑料、氢能，利好国内光伏产业链（出口溢价 15%-20%）。  \n" +
                "- **地缘政治定价**：台海风险溢价已反映在估值中（军工电子板块 PEG 低于 1）。  \n" +
                "\n" +
                "---\n" +
                "\n" +
                "## 5. 操作建议  \n" +
                "\n" +
                "### 5.1 战术配置  \n" +
                "- Q2-Q3：超配 **科创板 50**（估值消化充分 + 硬科技占比 80%）  \n" +
                "- Q4：切换至 **消费 + 医药**（春节备货行情 + 集采政策缓和）  \n" +
                "\n" +
                "### 5.2 风险对冲工具  \n" +
                "- 使用 **300ETF 期权** 对冲尾部风险（IV 处于历史 30% 分位）  \n" +
                "- 配置 **黄金 ETF（518880.SH）** 比例提升至组合的 5%  \n" +
                "\n" +
                "> **专家洞见**：2025 年需警惕 \"钝刀割肉\" 式调整——当美联储重启加息时，高估值成长股可能面临长达 6-9 个月的阴跌。建议动态调整止盈止损线（例如浮盈回撤 15% 即减仓）。";
        // The base name given here is the same one used below with ".docx" appended when the
        // output is post-processed.
        getFile(mdText2, "调用报告");

        // Must run after getFile, since it opens the file that getFile produced.
        dealWord("调用报告.docx");
        try {
            // Converts once more outside dealWord. Unlike inside dealWord, a failure here ends
            // main with a RuntimeException.
            PPTUtils.convertToWordByLibreOffice("调用报告.docx");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }



    /**
     * 在段落末尾追加超链接
     */
    private static void dealText(XWPFParagraph paragraph, String linkText, String url) {
        // 在第一个run中添加一个空的内嵌绘图
        paragraph.getRuns().get(0).getCTR().addNewDrawing().addNewInline();

        // The line above needs the paragraph to have at least one run. Registering the URL as an
        // external hyperlink relationship on the document part returns the id that ties the
        // CTHyperlink to its target. Each call adds a new relationship, even for a URL already
        // used.
        String id = paragraph.getDocument().getPackagePart().addExternalRelationship(url, XWPFRelation.HYPERLINK.getRelation()).getId();


        // Added as a new child after the paragraph's existing content, so the link appears after
        // the prefix run.
        CTHyperlink cLink = paragraph.getCTP().addNewHyperlink();
        cLink.setId(id);

        // The label becomes the only text of a single run built from scratch, so it carries none
        // of the surrounding run's formatting.
        CTText ctText = CTText.Factory.newInstance();
        ctText.setStringValue(linkText);

        CTR ctr = CTR.Factory.newInstance();
        CTRPr rpr = ctr.addNewRPr();
        CTColor color = CTColor.Factory.newInstance();
        // The color is a hex RGB value written without a leading "#".
        color.setVal("605CE5");
        rpr.setColor(color);

        // 添加下划线
        rpr.addNewU().setVal(STUnderline.SINGLE);

        // 获取或创建 rFonts 元素
        CTFonts fonts = rpr.isSetRFonts() ? rpr.getRFonts() : rpr.addNewRFonts();
        // 设置各种字体类型
        fonts.setAscii("苹方-简");   // 拉丁字符（英文、数字等）
        fonts.setEastAsia("苹方-简"); // 东亚字符（中文、日文、韩文等）
        fonts.setHAnsi("苹方-简");    // 高ANSI字符

        // Both array setters replace any existing children, leaving exactly one text element in
        // the run and one run in the hyperlink.
        ctr.setTArray(new CTText[]{ctText});
        cLink.setRArray(new CTR[]{ctr});
    }

}

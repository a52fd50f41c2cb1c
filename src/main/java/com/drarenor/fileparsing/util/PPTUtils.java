/*
 * Reads and writes .pptx decks with Apache POI and calls LibreOffice for format conversion.
 * readerTempPPTToObject turns each slide into a PPTPageDetail through toPageDetail, can rename
 * duplicate shape names and write the deck back, and renders slide one as a PNG. createPPTByTemp
 * builds slides by copying template pages, and createPPTByLayouts builds them from master layouts;
 * both send every new slide through fillSlide, which finds the title and body shapes and writes
 * the outline text. Existing decks are loaded from a stream by open, and generated decks are saved
 * by write, which reports the slide count.
 */
package com.drarenor.fileparsing.util;

import com.drarenor.fileparsing.beans.PPTPageDetail;
import com.drarenor.fileparsing.beans.PowerPointSlide;
import com.drarenor.fileparsing.beans.TemplatePPTModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.apache.commons.io.FilenameUtils;
import org.apache.poi.sl.usermodel.Placeholder;
import org.apache.poi.xslf.usermodel.SlideLayout;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFGroupShape;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFSlideLayout;
import org.apache.poi.xslf.usermodel.XSLFSlideMaster;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.main.CTNonVisualDrawingProps;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @description PPT utils: 解析模板、按模板/默认版式生成PPT、LibreOffice格式转换
 */
public class PPTUtils {
    private static final Logger log = LoggerFactory.getLogger(PPTUtils.class);

    /**
     * LibreOffice 转换结果的输出目录
     */
    private static final String OUT_DIR = "/usr/local/fileparsing/";
    /**
     * Seconds convertByLibreOffice waits for soffice before it kills the process and its children.
     */
    private static final long CONVERT_TIMEOUT_SECONDS = 120;
    /**
     * Pixel width of the cover PNG; drawCover derives the height from the page aspect ratio.
     */
    private static final int COVER_WIDTH = 960;

    /**
     * Placeholder kinds fillSlide treats as the title; the first one found on a slide wins.
     */
    private static final Set<Placeholder> TITLE_TYPES = EnumSet.of(Placeholder.TITLE, Placeholder.CENTERED_TITLE);
    /**
     * Placeholder kinds counted as body text, both by fillSlide (by type) and by contentPageNo (by
     * comparing their names with PageShape type strings), so a page with only a SUBTITLE
     * placeholder also qualifies as a content page.
     */
    private static final Set<Placeholder> BODY_TYPES = EnumSet.of(Placeholder.BODY, Placeholder.CONTENT, Placeholder.SUBTITLE);

    /**
     * 解析PPT：每页一个 PPTPageDetail，并把第一页渲染为PNG（保存在工作目录）。
     * modify 为 true 时，同一页中重名的形状会被重命名并写回原文件，此时 isModifyPPT 为 true；
     * modify 为 false 时不改动文件。
     */
    public static Map<String, Object> readerTempPPTToObject(String path, boolean modify) throws Exception {
        Map<String, Object> result = new HashMap<>(4);
        boolean changed = false;
        // open closes its input stream before returning, so writing back to the same path below
        // does not clash with an open input.
        try (XMLSlideShow ppt = open(path)) {
            List<PPTPageDetail> pageDetails = new ArrayList<>(ppt.getSlides().size());
            for (XSLFSlide slide : ppt.getSlides()) {
                if (modify) {
                    // With |=, changed stays true once any slide had a rename; renaming runs
                    // before toPageDetail, so the reported shape names are the new, unique ones.
                    changed |= renameDuplicateShapes(slide);
                }
                pageDetails.add(toPageDetail(slide));
            }
            // The deck is written only when a rename happened, so modify=false, or a deck without
            // duplicate names, leaves the file untouched.
            if (changed) {
                try (FileOutputStream out = new FileOutputStream(path)) {
                    ppt.write(out);
                }
            }
            result.put("pageDetails", pageDetails);
            // An empty deck gets an empty string instead of a cover file name, because drawCover
            // renders slide 0.
            result.put("coverPng", ppt.getSlides().isEmpty() ? "" : drawCover(ppt));
        }
        result.put("isModifyPPT", changed);
        return result;
    }

    /**
     * 按模板生成PPT：大纲第一页套用模板第一页（封面），其余套用模板的内容页。
     * removeTemplatePages 为 true 时删除模板原有页面。返回生成文件的页数。
     * 模板路径为空时按默认版式生成。
     */
    public static int createPPTByTemp(String templatePath, String outFileName, TemplatePPTModel model,
                                      boolean removeTemplatePages) throws Exception {
        // A null outline becomes an empty list, so the loop below creates no slides and the output
        // is the template itself (or the template with its pages removed).
        List<PowerPointSlide> slides = model.getPptData() == null ? Collections.emptyList() : model.getPptData();
        // A blank template path falls back to the layouts of a new deck, with no user name line on
        // the cover.
        if (!StringUtils.hasText(templatePath)) {
            log.error("模板文件为空，使用默认版式生成PPT");
            return createPPTByLayouts(null, outFileName, null, slides);
        }
        try (XMLSlideShow ppt = open(templatePath)) {
            // The list is copied before createSlide appends to the deck, so it and its size keep
            // describing only the original template pages.
            List<XSLFSlide> templateSlides = new ArrayList<>(ppt.getSlides());
            if (templateSlides.isEmpty()) {
                // A template without pages still has masters, so slides are built from its layouts
                // instead.
                fillByLayouts(ppt, slides, null);
            } else {
                // 优先使用已提取的模板页面信息，没有时从模板中读取
                List<PPTPageDetail> pages = model.getPptPage();
                if (CollectionUtils.isEmpty(pages)) {
                    // Derived with the same mapping that readerTempPPTToObject reports, so
                    // contentPageNo sees the same shape types either way.
                    pages = templateSlides.stream().map(PPTUtils::toPageDetail).collect(Collectors.toList());
                }
                // contentPageNo returns a 1-based slide number already checked against the
                // template size, hence the -1 for the list index.
                XSLFSlide contentPage = templateSlides.get(contentPageNo(pages, templateSlides.size()) - 1);
                for (int i = 0; i < slides.size(); i++) {
                    // Outline item 0 copies the cover (template page 1), and every later item
                    // copies the chosen content page. For example, a 4-item outline over a
                    // template whose page 3 has a BODY placeholder yields copies of pages 1, 3, 3,
                    // 3.
                    XSLFSlide src = i == 0 ? templateSlides.get(0) : contentPage;
                    // The new slide takes the layout of the page it copies, so it shares that
                    // page's master formatting.
                    XSLFSlide slide = ppt.createSlide(src.getSlideLayout());
                    slide.importContent(src);
                    fillSlide(slide, slides.get(i).getTitle(), slides.get(i).getContent());
                }
                if (removeTemplatePages) {
                    // New slides were appended after the template pages, which therefore sit at
                    // indices 0 to size-1; removing from the highest index down keeps the
                    // remaining lower indices valid.
                    for (int i = templateSlides.size() - 1; i >= 0; i--) {
                        ppt.removeSlide(i);
                    }
                }
            }
            // Returns the page count after any removal. For example, 5 outline items over a 3-page
            // template give 8, or 5 when the template pages are removed.
            return write(ppt, outFileName);
        }
    }

    /**
     * 不使用模板页面生成PPT：templatePath 为空时新建PPT，否则沿用其母版版式；
     * 第一页为标题页（副标题显示 userName），其余为标题+内容页。返回页数。
     */
    public static int createPPTByLayouts(String templatePath, String outFileName, String userName,
                                         List<PowerPointSlide> slides) throws Exception {
        // A template supplies its masters and layouts, and its existing pages stay in the output
        // ahead of the generated ones.
        try (XMLSlideShow ppt = StringUtils.hasText(templatePath) ? open(templatePath) : new XMLSlideShow()) {
            fillByLayouts(ppt, slides == null ? Collections.emptyList() : slides, userName);
            return write(ppt, outFileName);
        }
    }

    /**
     * 使用LibreOffice将PPT转换为PDF，输出到 /usr/local/fileparsing/，返回PDF文件名
     */
    public static String convertToPDFByLibreOffice(String filePath) throws Exception {
        return convertByLibreOffice(filePath, "pdf");
    }

    /**
     * 使用LibreOffice将docx转换为旧版二进制文档格式(.doc)，输出到 /usr/local/fileparsing/，返回doc文件名
     */
    public static String convertToWordByLibreOffice(String fileName) throws Exception {
        return convertByLibreOffice(fileName, "doc");
    }

    private static XMLSlideShow open(String path) throws Exception {
        // 通过输入流打开，不会回写源文件
        try (FileInputStream in = new FileInputStream(path)) {
            return new XMLSlideShow(in);
        }
    }

    /**
     * Overwrites outFileName and returns the number of slides in the saved deck.
     */
    private static int write(XMLSlideShow ppt, String outFileName) throws Exception {
        try (FileOutputStream out = new FileOutputStream(outFileName)) {
            ppt.write(out);
        }
        return ppt.getSlides().size();
    }

    /**
     * Maps a slide to its number, layout name and text shapes, walking into groups through
     * textShapes. Shapes outside placeholders are typed TEXT and kept only if they hold text,
     * while placeholders are kept even when empty, so their type still reaches contentPageNo.
     */
    private static PPTPageDetail toPageDetail(XSLFSlide slide) {
        List<PPTPageDetail.PageShape> shapes = new ArrayList<>();
        for (XSLFTextShape shape : textShapes(slide.getShapes())) {
            Placeholder type = shape.getPlaceholder();
            if (type == null && !StringUtils.hasText(shape.getText())) {
                // 跳过没有文字的装饰形状
                continue;
            }
            // The type is the placeholder enum name, such as BODY or CENTERED_TITLE, which
            // contentPageNo later matches by name.
            shapes.add(new PPTPageDetail.PageShape(shape.getShapeName(), type == null ? "TEXT" : type.name(),
                    shape.getText()));
        }
        XSLFSlideLayout layout = slide.getSlideLayout();
        // A slide without a layout gets a null layout name.
        return new PPTPageDetail(slide.getSlideNumber(), layout == null ? null : layout.getName(), shapes);
    }

    /**
     * 选择内容页：第一个有正文占位符的非封面页，否则第二页（没有则第一页）
     */
    private static int contentPageNo(List<PPTPageDetail> pages, int slideCount) {
        // Pages are scanned in list order, so the first qualifying entry wins even if the list is
        // not sorted. Page 1 is skipped as the cover, and numbers beyond slideCount are ignored,
        // so a page list that does not match the template cannot index past it.
        for (PPTPageDetail page : pages) {
            Integer no = page == null ? null : page.getPageNo();
            if (no != null && no > 1 && no <= slideCount && page.getShapes() != null
                    && page.getShapes().stream().anyMatch(s -> s != null
                    && BODY_TYPES.stream().anyMatch(p -> p.name().equals(s.getType())))) {
                return no;
            }
        }
        // Example: a 2-slide template whose pages are 1 (TITLE) and 2 (TEXT only) has no body
        // placeholder, so page 2 is used. A 1-slide template reuses its cover for every item.
        return slideCount > 1 ? 2 : 1;
    }

    /**
     * Uses only the first slide master. Item 0 gets the TITLE layout and the rest get
     * TITLE_AND_CONTENT. On item 0 the user name is appended as an extra body line, so on a title
     * layout it lands in the subtitle placeholder if one exists.
     */
    private static void fillByLayouts(XMLSlideShow ppt, List<PowerPointSlide> slides, String userName) {
        XSLFSlideMaster master = ppt.getSlideMasters().get(0);
        XSLFSlideLayout titleLayout = layout(master, SlideLayout.TITLE);
        XSLFSlideLayout contentLayout = layout(master, SlideLayout.TITLE_AND_CONTENT);
        for (int i = 0; i < slides.size(); i++) {
            PowerPointSlide data = slides.get(i);
            XSLFSlide slide = ppt.createSlide(i == 0 ? titleLayout : contentLayout);
            // The content is copied so that appending the user name never alters the caller's
            // list.
            List<String> lines = data.getContent() == null ? new ArrayList<>() : new ArrayList<>(data.getContent());
            if (i == 0 && StringUtils.hasText(userName)) {
                lines.add(userName);
            }
            fillSlide(slide, data.getTitle(), lines);
        }
    }

    /**
     * Falls back to the master's first layout when the requested type is absent, so a master
     * without that layout still produces slides, though possibly without the expected
     * placeholders.
     */
    private static XSLFSlideLayout layout(XSLFSlideMaster master, SlideLayout type) {
        XSLFSlideLayout layout = master.getLayout(type);
        return layout != null ? layout : master.getSlideLayouts()[0];
    }

    /**
     * 填充标题和正文：优先使用占位符，没有占位符时按顺序取前两个文本框
     */
    private static void fillSlide(XSLFSlide slide, String title, List<String> lines) {
        // The text shapes include those nested in groups, in shape order.
        List<XSLFTextShape> shapes = textShapes(slide.getShapes());
        XSLFTextShape titleShape = null;
        XSLFTextShape bodyShape = null;
        for (XSLFTextShape shape : shapes) {
            Placeholder type = shape.getPlaceholder();
            // Shapes outside placeholders have a null type, which neither EnumSet contains, so
            // they are ignored here. A second title placeholder is also skipped, since it is not a
            // body type.
            if (titleShape == null && TITLE_TYPES.contains(type)) {
                titleShape = shape;
            } else if (BODY_TYPES.contains(type)) {
                if (bodyShape == null) {
                    bodyShape = shape;
                } else {
                    // 清空多余的正文占位符中的示例文字
                    shape.setText("");
                }
            }
        }
        if (titleShape == null && bodyShape == null) {
            // 没有标题/正文占位符：按顺序使用有文字的文本框
            List<XSLFTextShape> texts = shapes.stream().filter(s -> StringUtils.hasText(s.getText()))
                    .collect(Collectors.toList());
            // With three text boxes holding text, the first becomes the title and the second the
            // body, and the third keeps its text. With only one, just the title is replaced, and
            // the body gets a new box if there are lines.
            titleShape = texts.isEmpty() ? null : texts.get(0);
            bodyShape = texts.size() > 1 ? texts.get(1) : null;
        }
        if (titleShape == null) {
            // Without any title shape, a box is created in the top band, from 5% to 20% of the
            // page height.
            titleShape = newTextBox(slide, 0.05, 0.15);
        }
        titleShape.setText(Objects.toString(title, ""));
        List<String> body = lines == null ? Collections.emptyList() : lines;
        // A body box is created only when there are lines; an existing body shape with no lines is
        // still cleared below.
        if (bodyShape == null && !body.isEmpty()) {
            bodyShape = newTextBox(slide, 0.25, 0.65);
        }
        if (bodyShape != null) {
            // The first line replaces the shape's text and each later line is appended as a new
            // paragraph, so [a, b, c] gives three paragraphs; null lines become empty paragraphs.
            bodyShape.setText(body.isEmpty() ? "" : Objects.toString(body.get(0), ""));
            for (int i = 1; i < body.size(); i++) {
                bodyShape.appendText(Objects.toString(body.get(i), ""), true);
            }
        }
    }

    /**
     * The box starts at 8% of the page width and spans 84% of it; top and height are fractions of
     * the page height. On a 960x540 page, top 0.25 and height 0.65 give a box at (76.8, 135) sized
     * 806.4 x 351.
     */
    private static XSLFTextShape newTextBox(XSLFSlide slide, double top, double height) {
        Dimension size = slide.getSlideShow().getPageSize();
        XSLFTextBox box = slide.createTextBox();
        box.setAnchor(new Rectangle2D.Double(size.width * 0.08, size.height * top, size.width * 0.84,
                size.height * height));
        return box;
    }

    /**
     * Flattens depth-first: text shapes come back in drawing order, with each group's members
     * placed where the group sits, and other shape kinds such as pictures are dropped.
     */
    private static List<XSLFTextShape> textShapes(List<XSLFShape> shapes) {
        List<XSLFTextShape> result = new ArrayList<>();
        for (XSLFShape shape : shapes) {
            if (shape instanceof XSLFTextShape) {
                result.add((XSLFTextShape) shape);
            } else if (shape instanceof XSLFGroupShape) {
                result.addAll(textShapes(((XSLFGroupShape) shape).getShapes()));
            }
        }
        return result;
    }

    /**
     * 同一页中重名的形状加序号后缀，返回是否有改动
     */
    private static boolean renameDuplicateShapes(XSLFSlide slide) {
        // Only top-level shapes are checked; names inside groups are neither tracked nor renamed.
        boolean changed = false;
        Set<String> names = new HashSet<>();
        for (XSLFShape shape : slide.getShapes()) {
            String name = shape.getShapeName();
            // Set.add returns false for a name already seen, so the first holder keeps its name
            // and every later one is renamed.
            if (name != null && !names.add(name)) {
                // The name lives in the cNvPr element under the shape's first-level child, found
                // with a relative XPath; if it is not found, the shape is left as is and not
                // counted as a change.
                XmlObject[] props = shape.getXmlObject().selectPath(
                        "declare namespace p='http://schemas.openxmlformats.org/presentationml/2006/main' ./*/p:cNvPr");
                if (props.length > 0) {
                    String newName = name;
                    // Suffixes start at _2 and skip any name already taken, so three shapes named
                    // Box become Box, Box_2 and Box_3.
                    for (int i = 2; names.contains(newName); i++) {
                        newName = name + "_" + i;
                    }
                    ((CTNonVisualDrawingProps) props[0]).setName(newName);
                    // Registering the new name means a later shape that already carries it is
                    // treated as a duplicate too.
                    names.add(newName);
                    changed = true;
                }
            }
        }
        return changed;
    }

    /**
     * 渲染第一页为PNG，保存在工作目录，返回文件名
     */
    private static String drawCover(XMLSlideShow ppt) throws Exception {
        Dimension size = ppt.getPageSize();
        // The scale maps slide points to a 960-pixel-wide image; for example, a 720x540 page gives
        // a scale of 1.333 and a 960x720 image.
        double scale = (double) COVER_WIDTH / size.width;
        BufferedImage image = new BufferedImage(COVER_WIDTH, (int) Math.round(size.height * scale),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        try {
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            // TYPE_INT_RGB starts black, so the canvas is painted white first, before scaling, so
            // that the fill covers every pixel.
            graphics.setPaint(Color.WHITE);
            graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
            graphics.scale(scale, scale);
            ppt.getSlides().get(0).draw(graphics);
        } finally {
            graphics.dispose();
        }
        // Random names keep concurrent parses from overwriting each other's covers; the file goes
        // to the process working directory, and its name is what callers get back.
        String pngName = UUID.randomUUID() + "_cover.png";
        ImageIO.write(image, "png", new File(pngName));
        return pngName;
    }

    /**
     * 调用 soffice --headless 转换文件；每次使用独立的临时用户配置目录，避免并发转换冲突
     */
    private static String convertByLibreOffice(String filePath, String format) throws Exception {
        File src = new File(filePath);
        if (!src.exists()) {
            throw new FileNotFoundException("文件不存在：" + filePath);
        }
        File outDir = new File(OUT_DIR);
        if (!outDir.exists() && !outDir.mkdirs()) {
            throw new IllegalStateException("无法创建目录：" + OUT_DIR);
        }
        // Expected output name: the base name plus the target extension, so /tmp/deck.pptx with
        // pdf gives deck.pdf in OUT_DIR.
        String outName = FilenameUtils.getBaseName(src.getName()) + "." + format;
        File outFile = new File(outDir, outName);
        // Refuses a conversion whose output would be the input itself, such as
        // /usr/local/fileparsing/a.doc to doc, because the delete below would remove the source.
        if (outFile.getCanonicalPath().equals(src.getCanonicalPath())) {
            throw new IllegalArgumentException("输入文件与输出文件相同：" + filePath);
        }
        // 先删除旧的输出文件，避免把旧文件当作本次转换结果
        Files.deleteIfExists(outFile.toPath());
        // The profile directory is passed as a file URI through -env:UserInstallation, and its
        // console.log collects the merged stdout and stderr for the failure message.
        Path profile = Files.createTempDirectory("lo_profile_");
        File console = profile.resolve("console.log").toFile();
        try {
            Process process = new ProcessBuilder("soffice", "-env:UserInstallation=" + profile.toUri(),
                    "--headless", "--norestore", "--convert-to", format, "--outdir", outDir.getAbsolutePath(),
                    src.getAbsolutePath()).redirectErrorStream(true).redirectOutput(console).start();
            // On timeout the child processes are killed before the launcher, so no soffice worker
            // is left running.
            if (!process.waitFor(CONVERT_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                process.descendants().forEach(ProcessHandle::destroyForcibly);
                process.destroyForcibly();
                throw new IllegalStateException("LibreOffice转换超时：" + filePath);
            }
            // A zero exit alone is not enough; the expected output file must also exist.
            if (process.exitValue() != 0 || !outFile.exists()) {
                String output = new String(Files.readAllBytes(console.toPath()), StandardCharsets.UTF_8);
                throw new IllegalStateException("LibreOffice转换失败，exit=" + process.exitValue() + "，" + output.trim());
            }
            log.info("LibreOffice转换成功：{} -> {}", filePath, outFile.getPath());
            return outName;
        } finally {
            // Removes the profile and console log whether the conversion succeeded, failed or
            // timed out.
            org.apache.commons.io.FileUtils.deleteQuietly(profile.toFile());
        }
    }
}

package io.solvario.basic.core;

/**
 * 公共部分的R文件
 */
public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f070052;

    public static final int activity_vertical_margin = 0x7f070053;

    public static final int dp_1 = 0x7f070095;

    public static final int dp_10 = 0x7f070096;

    public static final int dp_100 = 0x7f070097;

    public static final int dp_101 = 0x7f070098;

    public static final int dp_102 = 0x7f070099;

    public static final int dp_103 = 0x7f07009a;

    public static final int dp_104 = 0x7f07009b;

    public static final int dp_105 = 0x7f07009c;

    public static final int dp_106 = 0x7f07009d;

    public static final int dp_107 = 0x7f07009e;

    public static final int dp_108 = 0x7f07009f;

    public static final int dp_109 = 0x7f0700a0;

    public static final int dp_11 = 0x7f0700a1;

    public static final int dp_110 = 0x7f0700a2;

    public static final int dp_111 = 0x7f0700a3;

    public static final int dp_112 = 0x7f0700a4;

    public static final int dp_113 = 0x7f0700a5;

    public static final int dp_114 = 0x7f0700a6;

    public static final int dp_115 = 0x7f0700a7;

    public static final int dp_116 = 0x7f0700a8;

    public static final int dp_117 = 0x7f0700a9;

    public static final int dp_118 = 0x7f0700aa;

    public static final int dp_119 = 0x7f0700ab;

    public static final int dp_12 = 0x7f0700ac;

    public static final int dp_120 = 0x7f0700ad;

    public static final int dp_121 = 0x7f0700ae;

    public static final int dp_122 = 0x7f0700af;

    public static final int dp_123 = 0x7f0700b0;

    public static final int dp_124 = 0x7f0700b1;

    public static final int dp_125 = 0x7f0700b2;

    public static final int dp_126 = 0x7f0700b3;

    public static final int dp_127 = 0x7f0700b4;

    public static final int dp_128 = 0x7f0700b5;

    public static final int dp_129 = 0x7f0700b6;

    public static final int dp_13 = 0x7f0700b7;

    public static final int dp_130 = 0x7f0700b8;

    public static final int dp_131 = 0x7f0700b9;

    public static final int dp_132 = 0x7f0700ba;

    public static final int dp_133 = 0x7f0700bb;

    public static final int dp_134 = 0x7f0700bc;

    public static final int dp_135 = 0x7f0700bd;

    public static final int dp_136 = 0x7f0700be;

    public static final int dp_137 = 0x7f0700bf;

    public static final int dp_138 = 0x7f0700c0;

    public static final int dp_139 = 0x7f0700c1;

    public static final int dp_14 = 0x7f0700c2;

    public static final int dp_140 = 0x7f0700c3;

    public static final int dp_141 = 0x7f0700c4;

    public static final int dp_142 = 0x7f0700c5;

    public static final int dp_143 = 0x7f0700c6;

    public static final int dp_144 = 0x7f0700c7;

    public static final int dp_145 = 0x7f0700c8;

    public static final int dp_146 = 0x7f0700c9;

    public static final int dp_147 = 0x7f0700ca;

    public static final int dp_148 = 0x7f0700cb;

    public static final int dp_149 = 0x7f0700cc;

    public static final int dp_15 = 0x7f0700cd;

    public static final int dp_150 = 0x7f0700ce;

    public static final int dp_151 = 0x7f0700cf;

    public static final int dp_152 = 0x7f0700d0;

    public static final int dp_153 = 0x7f0700d1;

    public static final int dp_154 = 0x7f0700d2;

    public static final int dp_155 = 0x7f0700d3;

    public static final int dp_156 = 0x7f0700d4;

    public static final int dp_157 = 0x7f0700d5;

    public static final int dp_158 = 0x7f0700d6;

    public static final int dp_159 = 0x7f0700d7;

    public static final int dp_16 = 0x7f0700d8;

    public static final int dp_160 = 0x7f0700d9;

    public static final int dp_161 = 0x7f0700da;

    public static final int dp_162 = 0x7f0700db;

    public static final int dp_163 = 0x7f0700dc;

    public static final int dp_164 = 0x7f0700dd;

    public static final int dp_165 = 0x7f0700de;

    public static final int dp_166 = 0x7f0700df;

    public static final int dp_167 = 0x7f0700e0;

    public static final int dp_168 = 0x7f0700e1;

    public static final int dp_169 = 0x7f0700e2;

    public static final int dp_17 = 0x7f0700e3;

    public static final int dp_170 = 0x7f0700e4;

    public static final int dp_171 = 0x7f0700e5;

    public static final int dp_172 = 0x7f0700e6;

    public static final int dp_173 = 0x7f0700e7;

    public static final int dp_174 = 0x7f0700e8;

    public static final int dp_175 = 0x7f0700e9;

    public static final int dp_176 = 0x7f0700ea;

    public static final int dp_177 = 0x7f0700eb;

    public static final int dp_178 = 0x7f0700ec;

    public static final int dp_179 = 0x7f0700ed;

    public static final int dp_18 = 0x7f0700ee;

    public static final int dp_180 = 0x7f0700ef;

    public static final int dp_181 = 0x7f0700f0;

    public static final int dp_182 = 0x7f0700f1;

    public static final int dp_183 = 0x7f0700f2;

    public static final int dp_184 = 0x7f0700f3;

    public static final int dp_185 = 0x7f0700f4;

    public static final int dp_186 = 0x7f0700f5;

    public static final int dp_187 = 0x7f0700f6;

    public static final int dp_188 = 0x7f0700f7;

    public static final int dp_189 = 0x7f0700f8;

    public static final int dp_19 = 0x7f0700f9;

    public static final int dp_190 = 0x7f0700fa;

    public static final int dp_191 = 0x7f0700fb;

    public static final int dp_192 = 0x7f0700fc;

    public static final int dp_193 = 0x7f0700fd;

    public static final int dp_194 = 0x7f0700fe;

    public static final int dp_195 = 0x7f0700ff;

    public static final int dp_196 = 0x7f070100;

    public static final int dp_197 = 0x7f070101;

    public static final int dp_198 = 0x7f070102;

    public static final int dp_199 = 0x7f070103;

    public static final int dp_2 = 0x7f070104;

    public static final int dp_20 = 0x7f070105;

    public static final int dp_200 = 0x7f070106;

    public static final int dp_201 = 0x7f070107;

    public static final int dp_202 = 0x7f070108;

    public static final int dp_203 = 0x7f070109;

    public static final int dp_204 = 0x7f07010a;

    public static final int dp_205 = 0x7f07010b;

    public static final int dp_206 = 0x7f07010c;

    public static final int dp_207 = 0x7f07010d;

    public static final int dp_208 = 0x7f07010e;

    public static final int dp_209 = 0x7f07010f;

    public static final int dp_21 = 0x7f070110;

    public static final int dp_210 = 0x7f070111;

    public static final int dp_211 = 0x7f070112;

    public static final int dp_212 = 0x7f070113;

    public static final int dp_213 = 0x7f070114;

    public static final int dp_214 = 0x7f070115;

    public static final int dp_215 = 0x7f070116;

    public static final int dp_216 = 0x7f070117;

    public static final int dp_217 = 0x7f070118;

    public static final int dp_218 = 0x7f070119;

    public static final int dp_219 = 0x7f07011a;

    public static final int dp_22 = 0x7f07011b;

    public static final int dp_220 = 0x7f07011c;

    public static final int dp_221 = 0x7f07011d;

    public static final int dp_222 = 0x7f07011e;

    public static final int dp_223 = 0x7f07011f;

    public static final int dp_224 = 0x7f070120;

    public static final int dp_225 = 0x7f070121;

    public static final int dp_226 = 0x7f070122;

    public static final int dp_227 = 0x7f070123;

    public static final int dp_228 = 0x7f070124;

    public static final int dp_229 = 0x7f070125;

    public static final int dp_23 = 0x7f070126;

    public static final int dp_230 = 0x7f070127;

    public static final int dp_231 = 0x7f070128;

    public static final int dp_232 = 0x7f070129;

    public static final int dp_233 = 0x7f07012a;

    public static final int dp_234 = 0x7f07012b;

    public static final int dp_235 = 0x7f07012c;

    public static final int dp_236 = 0x7f07012d;

    public static final int dp_237 = 0x7f07012e;

    public static final int dp_238 = 0x7f07012f;

    public static final int dp_239 = 0x7f070130;

    public static final int dp_24 = 0x7f070131;

    public static final int dp_240 = 0x7f070132;

    public static final int dp_241 = 0x7f070133;

    public static final int dp_242 = 0x7f070134;

    public static final int dp_243 = 0x7f070135;

    public static final int dp_244 = 0x7f070136;

    public static final int dp_245 = 0x7f070137;

    public static final int dp_246 = 0x7f070138;

    public static final int dp_247 = 0x7f070139;

    public static final int dp_248 = 0x7f07013a;

    public static final int dp_249 = 0x7f07013b;

    public static final int dp_25 = 0x7f07013c;

    public static final int dp_250 = 0x7f07013d;

    public static final int dp_251 = 0x7f07013e;

    public static final int dp_252 = 0x7f07013f;

    public static final int dp_253 = 0x7f070140;

    public static final int dp_254 = 0x7f070141;

    public static final int dp_255 = 0x7f070142;

    public static final int dp_256 = 0x7f070143;

    public static final int dp_257 = 0x7f070144;

    public static final int dp_258 = 0x7f070145;

    public static final int dp_259 = 0x7f070146;

    public static final int dp_26 = 0x7f070147;

    public static final int dp_260 = 0x7f070148;

    public static final int dp_261 = 0x7f070149;

    public static final int dp_262 = 0x7f07014a;

    public static final int dp_263 = 0x7f07014b;

    public static final int dp_264 = 0x7f07014c;

    public static final int dp_265 = 0x7f07014d;

    public static final int dp_266 = 0x7f07014e;

    public static final int dp_267 = 0x7f07014f;

    public static final int dp_268 = 0x7f070150;

    public static final int dp_269 = 0x7f070151;

    public static final int dp_27 = 0x7f070152;

    public static final int dp_270 = 0x7f070153;

    public static final int dp_271 = 0x7f070154;

    public static final int dp_272 = 0x7f070155;

    public static final int dp_273 = 0x7f070156;

    public static final int dp_274 = 0x7f070157;

    public static final int dp_275 = 0x7f070158;

    public static final int dp_276 = 0x7f070159;

    public static final int dp_277 = 0x7f07015a;

    public static final int dp_278 = 0x7f07015b;

    public static final int dp_279 = 0x7f07015c;

    public static final int dp_28 = 0x7f07015d;

    public static final int dp_280 = 0x7f07015e;

    public static final int dp_281 = 0x7f07015f;

    public static final int dp_282 = 0x7f070160;

    public static final int dp_283 = 0x7f070161;

    public static final int dp_284 = 0x7f070162;

    public static final int dp_285 = 0x7f070163;

    public static final int dp_286 = 0x7f070164;

    public static final int dp_287 = 0x7f070165;

    public static final int dp_288 = 0x7f070166;

    public static final int dp_289 = 0x7f070167;

    public static final int dp_29 = 0x7f070168;

    public static final int dp_290 = 0x7f070169;

    public static final int dp_291 = 0x7f07016a;

    public static final int dp_292 = 0x7f07016b;

    public static final int dp_293 = 0x7f07016c;

    public static final int dp_294 = 0x7f07016d;

    public static final int dp_295 = 0x7f07016e;

    public static final int dp_296 = 0x7f07016f;

    public static final int dp_297 = 0x7f070170;

    public static final int dp_298 = 0x7f070171;

    public static final int dp_299 = 0x7f070172;

    public static final int dp_3 = 0x7f070173;

    public static final int dp_30 = 0x7f070174;

    public static final int dp_300 = 0x7f070175;

    public static final int dp_301 = 0x7f070176;

    public static final int dp_302 = 0x7f070177;

    public static final int dp_303 = 0x7f070178;

    public static final int dp_304 = 0x7f070179;

    public static final int dp_305 = 0x7f07017a;

    public static final int dp_306 = 0x7f07017b;

    public static final int dp_307 = 0x7f07017c;

    public static final int dp_308 = 0x7f07017d;

    public static final int dp_309 = 0x7f07017e;

    public static final int dp_31 = 0x7f07017f;

    public static final int dp_310 = 0x7f070180;

    public static final int dp_311 = 0x7f070181;

    public static final int dp_312 = 0x7f070182;

    public static final int dp_313 = 0x7f070183;

    public static final int dp_314 = 0x7f070184;

    public static final int dp_315 = 0x7f070185;

    public static final int dp_316 = 0x7f070186;

    public static final int dp_317 = 0x7f070187;

    public static final int dp_318 = 0x7f070188;

    public static final int dp_319 = 0x7f070189;

    public static final int dp_32 = 0x7f07018a;

    public static final int dp_320 = 0x7f07018b;

    public static final int dp_321 = 0x7f07018c;

    public static final int dp_322 = 0x7f07018d;

    public static final int dp_323 = 0x7f07018e;

    public static final int dp_324 = 0x7f07018f;

    public static final int dp_325 = 0x7f070190;

    public static final int dp_326 = 0x7f070191;

    public static final int dp_327 = 0x7f070192;

    public static final int dp_328 = 0x7f070193;

    public static final int dp_329 = 0x7f070194;

    public static final int dp_33 = 0x7f070195;

    public static final int dp_330 = 0x7f070196;

    public static final int dp_331 = 0x7f070197;

    public static final int dp_332 = 0x7f070198;

    public static final int dp_333 = 0x7f070199;

    public static final int dp_334 = 0x7f07019a;

    public static final int dp_335 = 0x7f07019b;

    public static final int dp_336 = 0x7f07019c;

    public static final int dp_337 = 0x7f07019d;

    public static final int dp_338 = 0x7f07019e;

    public static final int dp_339 = 0x7f07019f;

    public static final int dp_34 = 0x7f0701a0;

    public static final int dp_340 = 0x7f0701a1;

    public static final int dp_341 = 0x7f0701a2;

    public static final int dp_342 = 0x7f0701a3;

    public static final int dp_343 = 0x7f0701a4;

    public static final int dp_344 = 0x7f0701a5;

    public static final int dp_345 = 0x7f0701a6;

    public static final int dp_346 = 0x7f0701a7;

    public static final int dp_347 = 0x7f0701a8;

    public static final int dp_348 = 0x7f0701a9;

    public static final int dp_349 = 0x7f0701aa;

    public static final int dp_35 = 0x7f0701ab;

    public static final int dp_350 = 0x7f0701ac;

    public static final int dp_351 = 0x7f0701ad;

    public static final int dp_352 = 0x7f0701ae;

    public static final int dp_353 = 0x7f0701af;

    public static final int dp_354 = 0x7f0701b0;

    public static final int dp_355 = 0x7f0701b1;

    public static final int dp_356 = 0x7f0701b2;

    public static final int dp_357 = 0x7f0701b3;

    public static final int dp_358 = 0x7f0701b4;

    public static final int dp_359 = 0x7f0701b5;

    public static final int dp_36 = 0x7f0701b6;

    public static final int dp_360 = 0x7f0701b7;

    public static final int dp_361 = 0x7f0701b8;

    public static final int dp_362 = 0x7f0701b9;

    public static final int dp_363 = 0x7f0701ba;

    public static final int dp_364 = 0x7f0701bb;

    public static final int dp_365 = 0x7f0701bc;

    public static final int dp_366 = 0x7f0701bd;

    public static final int dp_367 = 0x7f0701be;

    public static final int dp_368 = 0x7f0701bf;

    public static final int dp_369 = 0x7f0701c0;

    public static final int dp_37 = 0x7f0701c1;

    public static final int dp_370 = 0x7f0701c2;

    public static final int dp_371 = 0x7f0701c3;

    public static final int dp_372 = 0x7f0701c4;

    public static final int dp_373 = 0x7f0701c5;

    public static final int dp_374 = 0x7f0701c6;

    public static final int dp_375 = 0x7f0701c7;

    public static final int dp_38 = 0x7f0701c8;

    public static final int dp_39 = 0x7f0701c9;

    public static final int dp_4 = 0x7f0701ca;

    public static final int dp_40 = 0x7f0701cb;

    public static final int dp_41 = 0x7f0701cc;

    public static final int dp_42 = 0x7f0701cd;

    public static final int dp_43 = 0x7f0701ce;

    public static final int dp_44 = 0x7f0701cf;

    public static final int dp_45 = 0x7f0701d0;

    public static final int dp_46 = 0x7f0701d1;

    public static final int dp_47 = 0x7f0701d2;

    public static final int dp_48 = 0x7f0701d3;

    public static final int dp_49 = 0x7f0701d4;

    public static final int dp_5 = 0x7f0701d5;

    public static final int dp_50 = 0x7f0701d6;

    public static final int dp_51 = 0x7f0701d7;

    public static final int dp_52 = 0x7f0701d8;

    public static final int dp_53 = 0x7f0701d9;

    public static final int dp_54 = 0x7f0701da;

    public static final int dp_55 = 0x7f0701db;

    public static final int dp_56 = 0x7f0701dc;

    public static final int dp_57 = 0x7f0701dd;

    public static final int dp_58 = 0x7f0701de;

    public static final int dp_59 = 0x7f0701df;

    public static final int dp_6 = 0x7f0701e0;

    public static final int dp_60 = 0x7f0701e1;

    public static final int dp_61 = 0x7f0701e2;

    public static final int dp_62 = 0x7f0701e3;

    public static final int dp_63 = 0x7f0701e4;

    public static final int dp_64 = 0x7f0701e5;

    public static final int dp_65 = 0x7f0701e6;

    public static final int dp_66 = 0x7f0701e7;

    public static final int dp_67 = 0x7f0701e8;

    public static final int dp_68 = 0x7f0701e9;

    public static final int dp_69 = 0x7f0701ea;

    public static final int dp_7 = 0x7f0701eb;

    public static final int dp_70 = 0x7f0701ec;

    public static final int dp_71 = 0x7f0701ed;

    public static final int dp_72 = 0x7f0701ee;

    public static final int dp_73 = 0x7f0701ef;

    public static final int dp_74 = 0x7f0701f0;

    public static final int dp_75 = 0x7f0701f1;

    public static final int dp_76 = 0x7f0701f2;

    public static final int dp_77 = 0x7f0701f3;

    public static final int dp_78 = 0x7f0701f4;

    public static final int dp_79 = 0x7f0701f5;

    public static final int dp_8 = 0x7f0701f6;

    public static final int dp_80 = 0x7f0701f7;

    public static final int dp_81 = 0x7f0701f8;

    public static final int dp_82 = 0x7f0701f9;

    public static final int dp_83 = 0x7f0701fa;

    public static final int dp_84 = 0x7f0701fb;

    public static final int dp_85 = 0x7f0701fc;

    public static final int dp_86 = 0x7f0701fd;

    public static final int dp_87 = 0x7f0701fe;

    public static final int dp_88 = 0x7f0701ff;

    public static final int dp_89 = 0x7f070200;

    public static final int dp_9 = 0x7f070201;

    public static final int dp_90 = 0x7f070202;

    public static final int dp_91 = 0x7f070203;

    public static final int dp_92 = 0x7f070204;

    public static final int dp_93 = 0x7f070205;

    public static final int dp_94 = 0x7f070206;

    public static final int dp_95 = 0x7f070207;

    public static final int dp_96 = 0x7f070208;

    public static final int dp_97 = 0x7f070209;

    public static final int dp_98 = 0x7f07020a;

    public static final int dp_99 = 0x7f07020b;

    public static final int px_1 = 0x7f0703b9;

    public static final int px_10 = 0x7f0703ba;

    public static final int px_100 = 0x7f0703bb;

    public static final int px_101 = 0x7f0703bc;

    public static final int px_102 = 0x7f0703bd;

    public static final int px_103 = 0x7f0703be;

    public static final int px_104 = 0x7f0703bf;

    public static final int px_105 = 0x7f0703c0;

    public static final int px_106 = 0x7f0703c1;

    public static final int px_107 = 0x7f0703c2;

    public static final int px_108 = 0x7f0703c3;

    public static final int px_109 = 0x7f0703c4;

    public static final int px_11 = 0x7f0703c5;

    public static final int px_110 = 0x7f0703c6;

    public static final int px_111 = 0x7f0703c7;

    public static final int px_112 = 0x7f0703c8;

    public static final int px_113 = 0x7f0703c9;

    public static final int px_114 = 0x7f0703ca;

    public static final int px_115 = 0x7f0703cb;

    public static final int px_116 = 0x7f0703cc;

    public static final int px_117 = 0x7f0703cd;

    public static final int px_118 = 0x7f0703ce;

    public static final int px_119 = 0x7f0703cf;

    public static final int px_12 = 0x7f0703d0;

    public static final int px_120 = 0x7f0703d1;

    public static final int px_121 = 0x7f0703d2;

    public static final int px_122 = 0x7f0703d3;

    public static final int px_123 = 0x7f0703d4;

    public static final int px_124 = 0x7f0703d5;

    public static final int px_125 = 0x7f0703d6;

    public static final int px_126 = 0x7f0703d7;

    public static final int px_127 = 0x7f0703d8;

    public static final int px_128 = 0x7f0703d9;

    public static final int px_129 = 0x7f0703da;

    public static final int px_13 = 0x7f0703db;

    public static final int px_130 = 0x7f0703dc;

    public static final int px_131 = 0x7f0703dd;

    public static final int px_132 = 0x7f0703de;

    public static final int px_133 = 0x7f0703df;

    public static final int px_134 = 0x7f0703e0;

    public static final int px_135 = 0x7f0703e1;

    public static final int px_136 = 0x7f0703e2;

    public static final int px_137 = 0x7f0703e3;

    public static final int px_138 = 0x7f0703e4;

    public static final int px_139 = 0x7f0703e5;

    public static final int px_14 = 0x7f0703e6;

    public static final int px_140 = 0x7f0703e7;

    public static final int px_141 = 0x7f0703e8;

    public static final int px_142 = 0x7f0703e9;

    public static final int px_143 = 0x7f0703ea;

    public static final int px_144 = 0x7f0703eb;

    public static final int px_145 = 0x7f0703ec;

    public static final int px_146 = 0x7f0703ed;

    public static final int px_147 = 0x7f0703ee;

    public static final int px_148 = 0x7f0703ef;

    public static final int px_149 = 0x7f0703f0;

    public static final int px_15 = 0x7f0703f1;

    public static final int px_150 = 0x7f0703f2;

    public static final int px_151 = 0x7f0703f3;

    public static final int px_152 = 0x7f0703f4;

    public static final int px_153 = 0x7f0703f5;

    public static final int px_154 = 0x7f0703f6;

    public static final int px_155 = 0x7f0703f7;

    public static final int px_156 = 0x7f0703f8;

    public static final int px_157 = 0x7f0703f9;

    public static final int px_158 = 0x7f0703fa;

    public static final int px_159 = 0x7f0703fb;

    public static final int px_16 = 0x7f0703fc;

    public static final int px_160 = 0x7f0703fd;

    public static final int px_161 = 0x7f0703fe;

    public static final int px_162 = 0x7f0703ff;

    public static final int px_163 = 0x7f070400;

    public static final int px_164 = 0x7f070401;

    public static final int px_165 = 0x7f070402;

    public static final int px_166 = 0x7f070403;

    public static final int px_167 = 0x7f070404;

    public static final int px_168 = 0x7f070405;

    public static final int px_169 = 0x7f070406;

    public static final int px_17 = 0x7f070407;

    public static final int px_170 = 0x7f070408;

    public static final int px_171 = 0x7f070409;

    public static final int px_172 = 0x7f07040a;

    public static final int px_173 = 0x7f07040b;

    public static final int px_174 = 0x7f07040c;

    public static final int px_175 = 0x7f07040d;

    public static final int px_176 = 0x7f07040e;

    public static final int px_177 = 0x7f07040f;

    public static final int px_178 = 0x7f070410;

    public static final int px_179 = 0x7f070411;

    public static final int px_18 = 0x7f070412;

    public static final int px_180 = 0x7f070413;

    public static final int px_181 = 0x7f070414;

    public static final int px_182 = 0x7f070415;

    public static final int px_183 = 0x7f070416;

    public static final int px_184 = 0x7f070417;

    public static final int px_185 = 0x7f070418;

    public static final int px_186 = 0x7f070419;

    public static final int px_187 = 0x7f07041a;

    public static final int px_188 = 0x7f07041b;

    public static final int px_189 = 0x7f07041c;

    public static final int px_19 = 0x7f07041d;

    public static final int px_190 = 0x7f07041e;

    public static final int px_191 = 0x7f07041f;

    public static final int px_192 = 0x7f070420;

    public static final int px_193 = 0x7f070421;

    public static final int px_194 = 0x7f070422;

    public static final int px_195 = 0x7f070423;

    public static final int px_196 = 0x7f070424;

    public static final int px_197 = 0x7f070425;

    public static final int px_198 = 0x7f070426;

    public static final int px_199 = 0x7f070427;

    public static final int px_2 = 0x7f070428;

    public static final int px_20 = 0x7f070429;

    public static final int px_200 = 0x7f07042a;

    public static final int px_201 = 0x7f07042b;

    public static final int px_202 = 0x7f07042c;

    public static final int px_203 = 0x7f07042d;

    public static final int px_204 = 0x7f07042e;

    public static final int px_205 = 0x7f07042f;

    public static final int px_206 = 0x7f070430;

    public static final int px_207 = 0x7f070431;

    public static final int px_208 = 0x7f070432;

    public static final int px_209 = 0x7f070433;

    public static final int px_21 = 0x7f070434;

    public static final int px_210 = 0x7f070435;

    public static final int px_211 = 0x7f070436;

    public static final int px_212 = 0x7f070437;

    public static final int px_213 = 0x7f070438;

    public static final int px_214 = 0x7f070439;

    public static final int px_215 = 0x7f07043a;

    public static final int px_216 = 0x7f07043b;

    public static final int px_217 = 0x7f07043c;

    public static final int px_218 = 0x7f07043d;

    public static final int px_219 = 0x7f07043e;

    public static final int px_22 = 0x7f07043f;

    public static final int px_220 = 0x7f070440;

    public static final int px_221 = 0x7f070441;

    public static final int px_222 = 0x7f070442;

    public static final int px_223 = 0x7f070443;

    public static final int px_224 = 0x7f070444;

    public static final int px_225 = 0x7f070445;

    public static final int px_226 = 0x7f070446;

    public static final int px_227 = 0x7f070447;

    public static final int px_228 = 0x7f070448;

    public static final int px_229 = 0x7f070449;

    public static final int px_23 = 0x7f07044a;

    public static final int px_230 = 0x7f07044b;

    public static final int px_231 = 0x7f07044c;

    public static final int px_232 = 0x7f07044d;

    public static final int px_233 = 0x7f07044e;

    public static final int px_234 = 0x7f07044f;

    public static final int px_235 = 0x7f070450;

    public static final int px_236 = 0x7f070451;

    public static final int px_237 = 0x7f070452;

    public static final int px_238 = 0x7f070453;

    public static final int px_239 = 0x7f070454;

    public static final int px_24 = 0x7f070455;

    public static final int px_240 = 0x7f070456;

    public static final int px_241 = 0x7f070457;

    public static final int px_242 = 0x7f070458;

    public static final int px_243 = 0x7f070459;

    public static final int px_244 = 0x7f07045a;

    public static final int px_245 = 0x7f07045b;

    public static final int px_246 = 0x7f07045c;

    public static final int px_247 = 0x7f07045d;

    public static final int px_248 = 0x7f07045e;

    public static final int px_249 = 0x7f07045f;

    public static final int px_25 = 0x7f070460;

    public static final int px_250 = 0x7f070461;

    public static final int px_251 = 0x7f070462;

    public static final int px_252 = 0x7f070463;

    public static final int px_253 = 0x7f070464;

    public static final int px_254 = 0x7f070465;

    public static final int px_255 = 0x7f070466;

    public static final int px_256 = 0x7f070467;

    public static final int px_257 = 0x7f070468;

    public static final int px_258 = 0x7f070469;

    public static final int px_259 = 0x7f07046a;

    public static final int px_26 = 0x7f07046b;

    public static final int px_260 = 0x7f07046c;

    public static final int px_261 = 0x7f07046d;

    public static final int px_262 = 0x7f07046e;

    public static final int px_263 = 0x7f07046f;

    public static final int px_264 = 0x7f070470;

    public static final int px_265 = 0x7f070471;

    public static final int px_266 = 0x7f070472;

    public static final int px_267 = 0x7f070473;

    public static final int px_268 = 0x7f070474;

    public static final int px_269 = 0x7f070475;

    public static final int px_27 = 0x7f070476;

    public static final int px_270 = 0x7f070477;

    public static final int px_271 = 0x7f070478;

    public static final int px_272 = 0x7f070479;

    public static final int px_273 = 0x7f07047a;

    public static final int px_274 = 0x7f07047b;

    public static final int px_275 = 0x7f07047c;

    public static final int px_276 = 0x7f07047d;

    public static final int px_277 = 0x7f07047e;

    public static final int px_278 = 0x7f07047f;

    public static final int px_279 = 0x7f070480;

    public static final int px_28 = 0x7f070481;

    public static final int px_280 = 0x7f070482;

    public static final int px_281 = 0x7f070483;

    public static final int px_282 = 0x7f070484;

    public static final int px_283 = 0x7f070485;

    public static final int px_284 = 0x7f070486;

    public static final int px_285 = 0x7f070487;

    public static final int px_286 = 0x7f070488;

    public static final int px_287 = 0x7f070489;

    public static final int px_288 = 0x7f07048a;

    public static final int px_289 = 0x7f07048b;

    public static final int px_29 = 0x7f07048c;

    public static final int px_290 = 0x7f07048d;

    public static final int px_291 = 0x7f07048e;

    public static final int px_292 = 0x7f07048f;

    public static final int px_293 = 0x7f070490;

    public static final int px_294 = 0x7f070491;

    public static final int px_295 = 0x7f070492;

    public static final int px_296 = 0x7f070493;

    public static final int px_297 = 0x7f070494;

    public static final int px_298 = 0x7f070495;

    public static final int px_299 = 0x7f070496;

    public static final int px_3 = 0x7f070497;

    public static final int px_30 = 0x7f070498;

    public static final int px_300 = 0x7f070499;

    public static final int px_301 = 0x7f07049a;

    public static final int px_302 = 0x7f07049b;

    public static final int px_303 = 0x7f07049c;

    public static final int px_304 = 0x7f07049d;

    public static final int px_305 = 0x7f07049e;

    public static final int px_306 = 0x7f07049f;

    public static final int px_307 = 0x7f0704a0;

    public static final int px_308 = 0x7f0704a1;

    public static final int px_309 = 0x7f0704a2;

    public static final int px_31 = 0x7f0704a3;

    public static final int px_310 = 0x7f0704a4;

    public static final int px_311 = 0x7f0704a5;

    public static final int px_312 = 0x7f0704a6;

    public static final int px_313 = 0x7f0704a7;

    public static final int px_314 = 0x7f0704a8;

    public static final int px_315 = 0x7f0704a9;

    public static final int px_316 = 0x7f0704aa;

    public static final int px_317 = 0x7f0704ab;

    public static final int px_318 = 0x7f0704ac;

    public static final int px_319 = 0x7f0704ad;

    public static final int px_32 = 0x7f0704ae;

    public static final int px_320 = 0x7f0704af;

    public static final int px_321 = 0x7f0704b0;

    public static final int px_322 = 0x7f0704b1;

    public static final int px_323 = 0x7f0704b2;

    public static final int px_324 = 0x7f0704b3;

    public static final int px_325 = 0x7f0704b4;

    public static final int px_326 = 0x7f0704b5;

    public static final int px_327 = 0x7f0704b6;

    public static final int px_328 = 0x7f0704b7;

    public static final int px_329 = 0x7f0704b8;

    public static final int px_33 = 0x7f0704b9;

    public static final int px_330 = 0x7f0704ba;

    public static final int px_331 = 0x7f0704bb;

    public static final int px_332 = 0x7f0704bc;

    public static final int px_333 = 0x7f0704bd;

    public static final int px_334 = 0x7f0704be;

    public static final int px_335 = 0x7f0704bf;

    public static final int px_336 = 0x7f0704c0;

    public static final int px_337 = 0x7f0704c1;

    public static final int px_338 = 0x7f0704c2;

    public static final int px_339 = 0x7f0704c3;

    public static final int px_34 = 0x7f0704c4;

    public static final int px_340 = 0x7f0704c5;

    public static final int px_341 = 0x7f0704c6;

    public static final int px_342 = 0x7f0704c7;

    public static final int px_343 = 0x7f0704c8;

    public static final int px_344 = 0x7f0704c9;

    public static final int px_345 = 0x7f0704ca;

    public static final int px_346 = 0x7f0704cb;

    public static final int px_347 = 0x7f0704cc;

    public static final int px_348 = 0x7f0704cd;

    public static final int px_349 = 0x7f0704ce;

    public static final int px_35 = 0x7f0704cf;

    public static final int px_350 = 0x7f0704d0;

    public static final int px_351 = 0x7f0704d1;

    public static final int px_352 = 0x7f0704d2;

    public static final int px_353 = 0x7f0704d3;

    public static final int px_354 = 0x7f0704d4;

    public static final int px_355 = 0x7f0704d5;

    public static final int px_356 = 0x7f0704d6;

    public static final int px_357 = 0x7f0704d7;

    public static final int px_358 = 0x7f0704d8;

    public static final int px_359 = 0x7f0704d9;

    public static final int px_36 = 0x7f0704da;

    public static final int px_360 = 0x7f0704db;

    public static final int px_361 = 0x7f0704dc;

    public static final int px_362 = 0x7f0704dd;

    public static final int px_363 = 0x7f0704de;

    public static final int px_364 = 0x7f0704df;

    public static final int px_365 = 0x7f0704e0;

    public static final int px_366 = 0x7f0704e1;

    public static final int px_367 = 0x7f0704e2;

    public static final int px_368 = 0x7f0704e3;

    public static final int px_369 = 0x7f0704e4;

    public static final int px_37 = 0x7f0704e5;

    public static final int px_370 = 0x7f0704e6;

    public static final int px_371 = 0x7f0704e7;

    public static final int px_372 = 0x7f0704e8;

    public static final int px_373 = 0x7f0704e9;

    public static final int px_374 = 0x7f0704ea;

    public static final int px_375 = 0x7f0704eb;

    public static final int px_38 = 0x7f0704ec;

    public static final int px_39 = 0x7f0704ed;

    public static final int px_4 = 0x7f0704ee;

    public static final int px_40 = 0x7f0704ef;

    public static final int px_41 = 0x7f0704f0;

    public static final int px_42 = 0x7f0704f1;

    public static final int px_43 = 0x7f0704f2;

    public static final int px_44 = 0x7f0704f3;

    public static final int px_45 = 0x7f0704f4;

    public static final int px_46 = 0x7f0704f5;

    public static final int px_47 = 0x7f0704f6;

    public static final int px_48 = 0x7f0704f7;

    public static final int px_49 = 0x7f0704f8;

    public static final int px_5 = 0x7f0704f9;

    public static final int px_50 = 0x7f0704fa;

    public static final int px_51 = 0x7f0704fb;

    public static final int px_52 = 0x7f0704fc;

    public static final int px_53 = 0x7f0704fd;

    public static final int px_54 = 0x7f0704fe;

    public static final int px_55 = 0x7f0704ff;

    public static final int px_56 = 0x7f070500;

    public static final int px_57 = 0x7f070501;

    public static final int px_58 = 0x7f070502;

    public static final int px_59 = 0x7f070503;

    public static final int px_6 = 0x7f070504;

    public static final int px_60 = 0x7f070505;

    public static final int px_61 = 0x7f070506;

    public static final int px_62 = 0x7f070507;

    public static final int px_63 = 0x7f070508;

    public static final int px_64 = 0x7f070509;

    public static final int px_65 = 0x7f07050a;

    public static final int px_66 = 0x7f07050b;

    public static final int px_67 = 0x7f07050c;

    public static final int px_68 = 0x7f07050d;

    public static final int px_69 = 0x7f07050e;

    public static final int px_7 = 0x7f07050f;

    public static final int px_70 = 0x7f070510;

    public static final int px_71 = 0x7f070511;

    public static final int px_72 = 0x7f070512;

    public static final int px_73 = 0x7f070513;

    public static final int px_74 = 0x7f070514;

    public static final int px_75 = 0x7f070515;

    public static final int px_76 = 0x7f070516;

    public static final int px_77 = 0x7f070517;

    public static final int px_78 = 0x7f070518;

    public static final int px_79 = 0x7f070519;

    public static final int px_8 = 0x7f07051a;

    public static final int px_80 = 0x7f07051b;

    public static final int px_81 = 0x7f07051c;

    public static final int px_82 = 0x7f07051d;

    public static final int px_83 = 0x7f07051e;

    public static final int px_84 = 0x7f07051f;

    public static final int px_85 = 0x7f070520;

    public static final int px_86 = 0x7f070521;

    public static final int px_87 = 0x7f070522;

    public static final int px_88 = 0x7f070523;

    public static final int px_89 = 0x7f070524;

    public static final int px_9 = 0x7f070525;

    public static final int px_90 = 0x7f070526;

    public static final int px_91 = 0x7f070527;

    public static final int px_92 = 0x7f070528;

    public static final int px_93 = 0x7f070529;

    public static final int px_94 = 0x7f07052a;

    public static final int px_95 = 0x7f07052b;

    public static final int px_96 = 0x7f07052c;

    public static final int px_97 = 0x7f07052d;

    public static final int px_98 = 0x7f07052e;

    public static final int px_99 = 0x7f07052f;

    public static final int sp_1 = 0x7f070530;

    public static final int sp_10 = 0x7f070531;

    public static final int sp_11 = 0x7f070532;

    public static final int sp_12 = 0x7f070533;

    public static final int sp_13 = 0x7f070534;

    public static final int sp_14 = 0x7f070535;

    public static final int sp_15 = 0x7f070536;

    public static final int sp_16 = 0x7f070537;

    public static final int sp_17 = 0x7f070538;

    public static final int sp_18 = 0x7f070539;

    public static final int sp_19 = 0x7f07053a;

    public static final int sp_2 = 0x7f07053b;

    public static final int sp_20 = 0x7f07053c;

    public static final int sp_21 = 0x7f07053d;

    public static final int sp_22 = 0x7f07053e;

    public static final int sp_23 = 0x7f07053f;

    public static final int sp_24 = 0x7f070540;

    public static final int sp_25 = 0x7f070541;

    public static final int sp_26 = 0x7f070542;

    public static final int sp_27 = 0x7f070543;

    public static final int sp_28 = 0x7f070544;

    public static final int sp_29 = 0x7f070545;

    public static final int sp_3 = 0x7f070546;

    public static final int sp_30 = 0x7f070547;

    public static final int sp_31 = 0x7f070548;

    public static final int sp_32 = 0x7f070549;

    public static final int sp_33 = 0x7f07054a;

    public static final int sp_34 = 0x7f07054b;

    public static final int sp_35 = 0x7f07054c;

    public static final int sp_36 = 0x7f07054d;

    public static final int sp_37 = 0x7f07054e;

    public static final int sp_38 = 0x7f07054f;

    public static final int sp_39 = 0x7f070550;

    public static final int sp_4 = 0x7f070551;

    public static final int sp_40 = 0x7f070552;

    public static final int sp_41 = 0x7f070553;

    public static final int sp_42 = 0x7f070554;

    public static final int sp_43 = 0x7f070555;

    public static final int sp_44 = 0x7f070556;

    public static final int sp_45 = 0x7f070557;

    public static final int sp_46 = 0x7f070558;

    public static final int sp_47 = 0x7f070559;

    public static final int sp_48 = 0x7f07055a;

    public static final int sp_49 = 0x7f07055b;

    public static final int sp_5 = 0x7f07055c;

    public static final int sp_50 = 0x7f07055d;

    public static final int sp_6 = 0x7f07055e;

    public static final int sp_7 = 0x7f07055f;

    public static final int sp_8 = 0x7f070560;

    public static final int sp_9 = 0x7f070561;

    private dimen() {
    }
  }

  public static final class style {
    public static final int style_loading_light_dialog = 0x7f100428;

    private style() {
    }
  }
}
